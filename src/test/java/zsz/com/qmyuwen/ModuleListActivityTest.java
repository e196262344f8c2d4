/*
 * Robolectric tests for the app's start flow. ModuleListActivity starts SplashActivity until the
 * agree preference holds ok = 1, and declining or pressing back closes the app. The agreement's
 * two links open their documents in ShowActivity, and the nine-row module list opens each module
 * screen. agree writes the preference directly to skip the splash, and asset reads an asset the
 * same way the screens do, so whole texts can be compared.
 */
package zsz.com.qmyuwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zsz.com.commonlib.MsgBox;
import zsz.com.qmyuwen.dizigui.DiZiGuiActivity;
import zsz.com.qmyuwen.erge.ErGeActivity;
import zsz.com.qmyuwen.pintu.PinTuActivity;
import zsz.com.qmyuwen.pinyin.PinYinActivity;
import zsz.com.qmyuwen.sanzijing.SanZiJingActivity;
import zsz.com.qmyuwen.shizi.ShiZiActivity;
import zsz.com.qmyuwen.story.StoryActivity;
import zsz.com.qmyuwen.tangshi.TangShiActivity;

@RunWith(RobolectricTestRunner.class)
public class ModuleListActivityTest {

	private static void agree() {
		// commit writes synchronously, so an activity built right after this reads the flag.
		RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE)
				.edit().putInt("ok", 1).commit();
	}

	private static String asset(String name) throws Exception {
		return MsgBox.readFile(RuntimeEnvironment.getApplication().getAssets().open(name));
	}

	@Test
	public void firstStartAsksForAgreementUntilAgreed() {
		ModuleListActivity list = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		// With no agreement stored yet, the first thing the list starts is the splash screen.
		Intent splashIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
		splash.findViewById(R.id.btnOk).performClick();
		assertTrue(splash.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		// The splash's OK result is handed to the list explicitly through receiveResult.
		shadowOf(list).receiveResult(splashIntent, Activity.RESULT_OK, null);

		assertEquals(1, list.getSharedPreferences("agree", 0).getInt("ok", 0));
		// After agreement the list asks for storage read permission.
		assertTrue(Arrays.asList(shadowOf(list).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.READ_EXTERNAL_STORAGE));
		assertFalse(list.isFinishing());

		// Clears the queued intents, so the null check below can only pass if the second list
		// started nothing.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		ModuleListActivity again = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		// The stored flag persists within the application, so a second start skips the splash.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void decliningOrBackClosesTheApp() {
		SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
		declined.findViewById(R.id.btnCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());

		SplashActivity back = Robolectric.buildActivity(SplashActivity.class).setup().get();
		back.onBackPressed();
		assertTrue(back.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

		ModuleListActivity list = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		Intent splashIntent = shadowOf(list).getNextStartedActivity();
		// A canceled splash closes the list and leaves the flag at its default 0.
		shadowOf(list).receiveResult(splashIntent, Activity.RESULT_CANCELED, null);
		assertTrue(list.isFinishing());
		assertEquals(0, list.getSharedPreferences("agree", 0).getInt("ok", 0));
	}

	// 像手指一样点在第 offset 个字上
	private static void tap(TextView view, int offset) {
		Layout layout = view.getLayout();
		int line = layout.getLineForOffset(offset);
		// x is just inside the left edge of the character at offset, and y is the middle of its
		// line; both are shifted by the padding into view coordinates.
		float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
		float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart go through the view's own touch handling, which decides
		// which span is hit.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Native graphics mode gives the text real glyph positions, which tap uses to aim at a
	 * character.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void agreementLinksOpenTheirDocuments() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TextView txtMsg = splash.findViewById(R.id.txtMsg);
		Spanned text = (Spanned) txtMsg.getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		// Exactly two links are expected: the user agreement and the privacy policy, in that
		// order.
		assertEquals(2, links.length);
		String[][] expected = { { "启蒙语文用户协议", "yhxy" }, { "启蒙语文隐私政策", "yscl" } };
		for (int i = 0; i < links.length; i++) {
			// Adding 1 lands inside the link rather than on its first boundary.
			tap(txtMsg, text.getSpanStart(links[i]) + 1);
			Intent show = shadowOf(splash).getNextStartedActivity();
			ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, show).setup().get();
			assertEquals(expected[i][0], ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
			assertEquals(asset(expected[i][1]), ((TextView) activity.findViewById(R.id.txtMsg)).getText().toString());
			activity.findViewById(R.id.btnCancel).performClick();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void moduleListOpensEachModule() throws Exception {
		agree();
		ModuleListActivity activity = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.moduleList);
		// Nine rows: eight modules and the readme.
		assertEquals(9, list.getAdapter().getCount());

		View row = list.getAdapter().getView(0, null, list);
		assertEquals("拼音", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.txtDesc)).getText().length() > 0);
		// The shadow drawable records the resource it was created from, so the logo can be
		// compared by id.
		assertEquals(R.drawable.logo_simplepinyin,
				shadowOf(((ImageView) row.findViewById(R.id.imgLogo)).getDrawable()).getCreatedFromResId());

		// Listed in row order; row i must start screens[i].
		Class<?>[] screens = { PinYinActivity.class, ErGeActivity.class, StoryActivity.class, ShiZiActivity.class,
				TangShiActivity.class, SanZiJingActivity.class, DiZiGuiActivity.class, PinTuActivity.class,
				ReadmeActivity.class };
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.performItemClick(null, i, i);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Only the last row, the readme, is also built, to check its title and text against
			// the asset.
			if (i == 8) {
				ReadmeActivity readme = Robolectric.buildActivity(ReadmeActivity.class, started).setup().get();
				assertEquals("应用说明", ((TextView) readme.findViewById(R.id.txtTitle)).getText().toString());
				assertEquals(asset("readme"), ((TextView) readme.findViewById(R.id.txtMsg)).getText().toString());
			}
		}
	}
}
