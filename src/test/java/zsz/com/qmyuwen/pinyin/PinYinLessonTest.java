/*
 * Tests the pinyin lessons with a MediaPlayer shadow that ends every sound the moment it starts
 * and records its raw resource id. As a result, each click's whole chain of sounds finishes inside
 * the click, and played lists the sounds in order. The tests cover learning mode in each lesson,
 * where letter buttons btn00 and up show consecutive drawables and fit a 320dp screen. They also
 * cover DanYunMu's six-question round, with its scores stored under lesson key "3", clearing a
 * lesson, and the score dialog that totals all lessons.
 */
package zsz.com.qmyuwen.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.PinYinPlayResultDAO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PinYinLessonTest.EndingMediaPlayer.class)
public class PinYinLessonTest {

	/** Stands for the device's audio: a started sound ends at once; records the raw id it played. */
	@Implements(MediaPlayer.class)
	public static class EndingMediaPlayer extends ShadowMediaPlayer {
		/**
		 * Static, so it is shared by every player and every test; setUp clears it.
		 */
		static final List<Integer> played = new ArrayList<>();

		@Implementation
		@Override
		protected void start() {
			// super.start() sets the STARTED state before the id is recorded; stopping and then
			// calling the completion listener makes any sound started from that listener run at
			// once as well.
			super.start();
			played.add(getSourceResId());
			doStop();
			invokeCompletionListener();
		}
	}

	private PinYinPlayResultDAO dao;

	@Before
	public void setUp() {
		// The same 500 ms length for every source, so setting a data source or raw resource
		// succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		EndingMediaPlayer.played.clear();
		// Each test relies on the stored counts starting at zero; the DAO reads the same storage
		// the activities write.
		dao = new PinYinPlayResultDAO(RuntimeEnvironment.getApplication());
	}

	private static int lastPlayed() {
		// Throws IndexOutOfBoundsException if nothing has played yet.
		return EndingMediaPlayer.played.get(EndingMediaPlayer.played.size() - 1);
	}

	private static int shown(Activity a, int viewId) {
		// The resource id the button's drawable was created from; this works because the drawables
		// come from resources.
		return shadowOf(((ImageView) a.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity a, int viewId) {
		return ((TextView) a.findViewById(viewId)).getText().toString();
	}

	private static void click(Activity a, int viewId) {
		a.findViewById(viewId).performClick();
	}

	// 单韵母课：点出显示 ym00 + value 的按钮
	private static void choose(Activity a, int value) {
		// Relies on btn00 to btn05 and ym00 to ym05 having consecutive generated ids, so adding k
		// (or value) to the first id reaches the right one.
		for (int k = 0; k < 6; k++) {
			if (shown(a, R.id.btn00 + k) == R.drawable.ym00 + value) {
				click(a, R.id.btn00 + k);
				return;
			}
		}
		throw new AssertionError("no button shows " + value);
	}

	// 320dp 竖屏上，每个字母按钮完整地显示在屏幕内
	private static void assertLettersWhole(Activity a, int count) {
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first lets layout finish, so the decor width is the screen width used for the
		// bounds check.
		int screen = a.getWindow().getDecorView().getWidth();
		for (int k = 0; k < count; k++) {
			ImageView b = a.findViewById(R.id.btn00 + k);
			int[] at = new int[2];
			b.getLocationOnScreen(at);
			String where = a.getClass().getSimpleName() + " btn" + k + " at " + at[0] + " width " + b.getWidth();
			// A button narrower than its image's intrinsic width would mean the letter had been
			// squeezed.
			assertTrue(where, b.getWidth() >= b.getDrawable().getIntrinsicWidth());
			assertTrue(where, at[0] >= 0 && at[0] + b.getWidth() <= screen);
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp-port")
	public void lessonOpensInLearningMode() {
		ShengMu1Activity a = Robolectric.buildActivity(ShengMu1Activity.class).setup().get();

		// The first lesson shows sm00 to sm10 on buttons 0 to 10, and btn11 is hidden.
		for (int k = 0; k < 11; k++) {
			assertEquals(R.drawable.sm00 + k, shown(a, R.id.btn00 + k));
		}
		assertEquals(View.GONE, a.findViewById(R.id.btn11).getVisibility());
		assertEquals(R.drawable.sm_00, shown(a, R.id.btnPlay));
		assertEquals(a.getString(R.string.learnprompt), text(a, R.id.tvInfo));
		assertLettersWhole(a, 11);

		// Tapping a letter plays the raw sound named like its drawable, and the play button plays
		// sm_00.
		click(a, R.id.btn03);
		assertEquals(R.raw.sm03, lastPlayed());
		click(a, R.id.btnPlay);
		assertEquals(R.raw.sm_00, lastPlayed());

		// 每一课都按顺序显示自己的字母
		Object[][] lessons = {{ShengMu2Activity.class, R.drawable.sm11, 12}, {DanYunMuActivity.class, R.drawable.ym00, 6},
				{AoeActivity.class, R.drawable.sd01, 12}, {DuoYunmu1Activity.class, R.drawable.ym10, 10},
				{DuoYunmu2Activity.class, R.drawable.ym20, 8}, {Zhengti1Activity.class, R.drawable.zt00, 8},
				{Zhengti2Activity.class, R.drawable.zt08, 8}};
		for (Object[] lesson : lessons) {
			@SuppressWarnings("unchecked")
			Activity l = Robolectric.buildActivity((Class<? extends Activity>) lesson[0]).setup().get();
			for (int k = 0; k < (Integer) lesson[2]; k++) {
				assertEquals(lesson[0] + " " + k, (Integer) lesson[1] + k, shown(l, R.id.btn00 + k));
			}
			assertLettersWhole(l, (Integer) lesson[2]);
		}
	}

	@Test
	public void roundScoresFirstRightAnswersAndAWholeRoundAddsAPentagon() {
		DanYunMuActivity a = Robolectric.buildActivity(DanYunMuActivity.class).setup().get();

		// Start begins a round of six questions. Question 1 plays ym00 and shows the ym_00
		// picture, while the six buttons hold ym00 to ym05 in shuffled order, each exactly once.
		click(a, R.id.btnStart);
		assertEquals("共6题，第1题", text(a, R.id.tvInfo));
		assertEquals(R.drawable.ym_00, shown(a, R.id.btnPlay));
		assertEquals(R.raw.ym00, lastPlayed());
		int[] values = new int[6];
		for (int k = 0; k < 6; k++) {
			values[k] = shown(a, R.id.btn00 + k) - R.drawable.ym00;
		}
		Arrays.sort(values);
		assertEquals("[0, 1, 2, 3, 4, 5]", Arrays.toString(values));

		// OK with nothing chosen plays afterwrong. A wrong choice plays wrong and stays on
		// question 1, and a right answer after that miss scores nothing, so the count is still 0.
		click(a, R.id.btnOK);
		assertEquals(R.raw.afterwrong, lastPlayed());
		choose(a, 1);
		click(a, R.id.btnOK);
		assertEquals(R.raw.wrong, lastPlayed());
		assertEquals("共6题，第1题", text(a, R.id.tvInfo));
		choose(a, 0);
		click(a, R.id.btnOK);
		assertEquals("0个", text(a, R.id.tvSmileCount));
		// The DAO is written with the int 3 but read with the string "3"; DanYunMu's results are
		// stored under that key.
		assertEquals(0, dao.getSmileCount("3"));
		assertEquals("共6题，第2题", text(a, R.id.tvInfo));
		assertEquals(R.raw.ym01, lastPlayed());

		choose(a, 1);
		click(a, R.id.btnOK);
		// A first-try right answer plays a praise sound and then the next question's sound, so the
		// praise is second from last.
		int praise = EndingMediaPlayer.played.get(EndingMediaPlayer.played.size() - 2);
		assertTrue(praise == R.raw.right || praise == R.raw.examgood || praise == R.raw.exambest);
		assertEquals("1个", text(a, R.id.tvSmileCount));
		assertEquals(1, dao.getSmileCount("3"));
		assertEquals(R.drawable.ym_02, shown(a, R.id.btnPlay));

		// Questions 3 to 6 are answered right first time, giving 1 + 4 = 5 smiles. The round had a
		// miss, so it adds no pentagon, and the screen returns to learning mode with Start enabled
		// and OK disabled.
		for (int q = 2; q < 6; q++) {
			choose(a, q);
			click(a, R.id.btnOK);
		}
		assertEquals(5, dao.getSmileCount("3"));
		assertEquals(0, dao.getPentagonCount("3"));
		assertEquals(a.getString(R.string.learnprompt), text(a, R.id.tvInfo));
		assertTrue(a.findViewById(R.id.btnStart).isEnabled());
		assertFalse(a.findViewById(R.id.btnOK).isEnabled());

		// A perfect round adds six more smiles (5 + 6 = 11) and one pentagon, and leaves lesson
		// "1" untouched. Afterwards the buttons are back in order, so btn04 shows ym04.
		click(a, R.id.btnStart);
		for (int q = 0; q < 6; q++) {
			choose(a, q);
			click(a, R.id.btnOK);
		}
		assertEquals("11个", text(a, R.id.tvSmileCount));
		assertEquals("1个", text(a, R.id.tvPentagonCount));
		assertEquals(1, dao.getPentagonCount("3"));
		assertEquals(0, dao.getSmileCount("1"));
		assertEquals(R.drawable.ym00 + 4, shown(a, R.id.btn04));
	}

	@Test
	public void clearAsksThenZeroesThisLessonOnly() {
		// Lesson 3 gets two smiles and one pentagon, and lesson 1 gets one smile, which must
		// survive the clear.
		dao.addSmileCount(3);
		dao.addSmileCount(3);
		dao.addPentagonCount(3);
		dao.addSmileCount(1);
		DanYunMuActivity a = Robolectric.buildActivity(DanYunMuActivity.class).setup().get();
		assertEquals("2个", text(a, R.id.tvSmileCount));

		click(a, R.id.btnClear);
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Nothing is cleared until the dialog is confirmed.
		assertEquals(2, dao.getSmileCount("3"));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the confirm button, so the counters on screen update.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("0个", text(a, R.id.tvSmileCount));
		assertEquals("0个", text(a, R.id.tvPentagonCount));
		assertEquals(0, dao.getSmileCount("3"));
		assertEquals(0, dao.getPentagonCount("3"));
		assertEquals(1, dao.getSmileCount("1"));
	}

	@Test
	public void scoreButtonShowsTotalsOfAllLessons() {
		// Three smiles across lessons 1, 6 and 7 and two pentagons across lessons 2 and 5; the
		// dialog must show these totals.
		dao.addSmileCount(1);
		dao.addSmileCount(6);
		dao.addSmileCount(7);
		dao.addPentagonCount(2);
		dao.addPentagonCount(5);
		PinYinActivity menu = Robolectric.buildActivity(PinYinActivity.class).setup().get();

		click(menu, R.id.btnScore);
		AlertDialog score = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(score.isShowing());
		assertEquals("3个", ((TextView) score.findViewById(R.id.tvSmileCount)).getText().toString());
		assertEquals("2个", ((TextView) score.findViewById(R.id.tvPentagonCount)).getText().toString());
	}
}
