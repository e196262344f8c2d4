/*
 * Robolectric tests for the character-card menu and the card screen it opens. setUp makes the
 * shadow media player record every data source it is asked about, so a test can compare the voices
 * played, in order, against expected resource URIs. openMenu builds the menu and runs its pending
 * main-looper work; page pulls one page's grid out of the ScrollLayout; swipe and tap feed
 * synthetic touches to the card screen.
 */
package zsz.com.qmyuwen.shizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.ShiZiDataItemDAO;

@RunWith(RobolectricTestRunner.class)
public class ShiZiActivityTest {
	/**
	 * An instance field, so each test starts with an empty list, because JUnit 4 creates a new
	 * test object per test method.
	 */
	private final List<DataSource> played = new ArrayList<>();

	@Before
	public void setUp() {
		// Every clip reports a 500 ms duration and zero preparation delay; the provider also logs
		// the source it was asked about.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			played.add(ds);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
	}

	/**
	 * Pages are zero-based; each ScrollLayout child is a LinearLayout whose first child is that
	 * page's grid.
	 */
	private static GridView page(ShiZiActivity menu, int page) {
		ScrollLayout pages = menu.findViewById(R.id.scrollLayouts);
		return (GridView) ((LinearLayout) pages.getChildAt(page)).getChildAt(0);
	}

	private static ShiZiActivity openMenu() {
		ShiZiActivity menu = Robolectric.buildActivity(ShiZiActivity.class).setup().get();
		// Lets work posted to the main looper during the first 500 ms run before the grids are
		// inspected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return menu;
	}

	private DataSource voice(int resId) {
		// Voices are compared as android.resource URIs built from the numeric resource id.
		return DataSource.toDataSource("android.resource://zsz.com.qmyuwen/" + resId);
	}

	/**
	 * Sends down, midpoint move and up straight to onTouchEvent, 10 ms apart at y 300; fromX > toX
	 * moves forward a card.
	 */
	private static void swipe(ShiZiDetailActivity card, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		card.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		card.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	/**
	 * Uses dispatchTouchEvent so the tap travels through the view tree to whatever view lies under
	 * x, y.
	 */
	private static void tap(ShiZiDetailActivity card, float x, float y) {
		long t = SystemClock.uptimeMillis();
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void menuOpensCardsThatStepAndSpeak() {
		List<ShiZiDataItem> cards = new ShiZiDataItemDAO().getDataItems();
		int n = cards.size();
		ShiZiActivity menu = openMenu();
		ScrollLayout pages = menu.findViewById(R.id.scrollLayouts);
		// Ceiling of n/8 at 8 cards per page: n = 20 gives 27 / 8 = 3 pages.
		assertEquals((n + 7) / 8, pages.getChildCount());
		GridView second = page(menu, 1);
		assertEquals(2, second.getNumColumns());
		assertEquals(8, second.getAdapter().getCount());
		// The last page holds the remainder: n = 20 with 3 pages leaves 20 - 16 = 4.
		assertEquals(n - 8 * (pages.getChildCount() - 1), page(menu, pages.getChildCount() - 1).getAdapter().getCount());
		// After scrolling, each visible child i must show card 8 + firstVisible + i, since page 1
		// starts at index 8.
		second.setSelection(7);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		for (int i = 0; i < second.getChildCount(); i++) {
			TextView word = second.getChildAt(i).findViewById(R.id.txtData);
			assertEquals(cards.get(8 + second.getFirstVisiblePosition() + i).getContent(), word.getText().toString());
		}

		// Position 3 on page 1 is overall index 11, the twelfth card, hence "12/n" below.
		second.performItemClick(null, 3, 3);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ShiZiDetailActivity.class.getName(), intent.getComponent().getClassName());
		ShiZiDetailActivity card = Robolectric.buildActivity(ShiZiDetailActivity.class, intent).setup().get();
		TextView ch = card.findViewById(R.id.txtch);
		TextView en = card.findViewById(R.id.txten);
		TextView number = card.findViewById(R.id.txtPageNumber);
		ImageView picture = card.findViewById(R.id.imgPicture);
		Button next = card.findViewById(R.id.btnNext);
		Button prev = card.findViewById(R.id.btnPrev);
		ShiZiDataItem item = cards.get(11);
		assertEquals(item.getCh(), ch.getText().toString());
		assertEquals(item.getEn(), en.getText().toString());
		assertEquals(item.getPicId(), shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals("12/" + n, number.getText().toString());
		assertEquals(View.GONE, card.findViewById(R.id.btnPass).getVisibility());

		ch.performClick();
		en.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		int[] at = new int[2];
		// Finds the picture's top-left in the window so the tap lands on its centre.
		picture.getLocationInWindow(at);
		tap(card, at[0] + picture.getWidth() / 2f, at[1] + picture.getHeight() / 2f);
		// The expected order shows that tapping the picture replays the Chinese voice.
		assertEquals(List.of(voice(item.getChVoiceId()), voice(item.getEnVoiceId()), voice(item.getChVoiceId())), played);

		// One leftward swipe gives card 13; two rightward swipes then land on card 11.
		swipe(card, 300, 200);
		assertEquals(cards.get(12).getCh(), ch.getText().toString());
		assertEquals("13/" + n, number.getText().toString());
		swipe(card, 200, 300);
		swipe(card, 200, 300);
		assertEquals("11/" + n, number.getText().toString());
		assertEquals(cards.get(10).getEn(), en.getText().toString());

		while (prev.isEnabled()) prev.performClick();
		assertEquals("1/" + n, number.getText().toString());
		assertEquals(cards.get(0).getEn(), en.getText().toString());
		for (int i = 1; i < n; i++) {
			assertTrue(next.isEnabled());
			next.performClick();
			assertEquals(cards.get(i).getCh(), ch.getText().toString());
		}
		assertFalse(next.isEnabled());
		assertEquals(n + "/" + n, number.getText().toString());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenUsesPadLayouts() {
		ShiZiActivity menu = openMenu();
		// A text size equal, within 0.01, to a freshly inflated pad layout shows the "large"
		// qualifier picked the pad layout.
		TextView info = (TextView) menu.getLayoutInflater().inflate(R.layout.shizi_activity_mainpad, null).findViewById(R.id.tvInfo);
		assertEquals(info.getTextSize(), ((TextView) menu.findViewById(R.id.tvInfo)).getTextSize(), 0.01);
		page(menu, 0).performItemClick(null, 0, 0);
		ShiZiDetailActivity card = Robolectric.buildActivity(ShiZiDetailActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		TextView ch = (TextView) card.getLayoutInflater().inflate(R.layout.shizi_detailpad, null).findViewById(R.id.txtch);
		assertEquals(ch.getTextSize(), ((TextView) card.findViewById(R.id.txtch)).getTextSize(), 0.01);
		assertEquals("1/" + new ShiZiDataItemDAO().size(), ((TextView) card.findViewById(R.id.txtPageNumber)).getText().toString());
	}
}
