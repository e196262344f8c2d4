/*
 * Robolectric tests for the eight module menus. Each menu is checked against its DAO's item list
 * for paging by eight, swipe and home navigation, opening the first item, and closing with back.
 * Further tests cover the help text, exit confirmation, the more-apps list and sharing. open
 * drives an activity through its whole start-up lifecycle and then advances the main looper by
 * half a second. setUp gives every shadow MediaPlayer media info, so players created by the menus
 * can prepare.
 */
package zsz.com.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.DiZiGuiDataItemDAO;
import zsz.com.qmyuwen.dao.ErGeDataItemDAO;
import zsz.com.qmyuwen.dao.PinTuDataItemDAO;
import zsz.com.qmyuwen.dao.PinYinDataItemDAO;
import zsz.com.qmyuwen.dao.SanZiJingDataItemDAO;
import zsz.com.qmyuwen.dao.ShiZiDataItemDAO;
import zsz.com.qmyuwen.dao.StoryDataItemDAO;
import zsz.com.qmyuwen.dao.TangShiDataItemDAO;
import zsz.com.qmyuwen.dizigui.DiZiGuiActivity;
import zsz.com.qmyuwen.dizigui.ItemContentActivity;
import zsz.com.qmyuwen.erge.ErGeActivity;
import zsz.com.qmyuwen.erge.ErGeVideoPlayActivity;
import zsz.com.qmyuwen.pintu.PinTuActivity;
import zsz.com.qmyuwen.pintu.PinTuDetailActivity;
import zsz.com.qmyuwen.pinyin.PinYinActivity;
import zsz.com.qmyuwen.pinyin.ShengMu1Activity;
import zsz.com.qmyuwen.sanzijing.SanZiJingActivity;
import zsz.com.qmyuwen.sanzijing.SanZiJingVideoPlayActivity;
import zsz.com.qmyuwen.shizi.ShiZiActivity;
import zsz.com.qmyuwen.shizi.ShiZiDetailActivity;
import zsz.com.qmyuwen.story.StoryActivity;
import zsz.com.qmyuwen.story.StoryVideoPlayActivity;
import zsz.com.qmyuwen.tangshi.TangShiActivity;
import zsz.com.qmyuwen.tangshi.TangShiDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Before
	public void setUp() {
		// Reports a 500 ms duration with no preparation delay for any data source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/**
	 * Generic, so callers get the concrete activity type back. The 500 ms idle lets work that
	 * onCreate posted, delayed or not, run before any assertion.
	 */
	static <T extends Activity> T open(Class<T> menu) {
		T activity = Robolectric.buildActivity(menu).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return activity;
	}

	private static GridView page(ScrollLayout pages, int page) {
		// Each page of the ScrollLayout is a LinearLayout whose first child is that page's
		// GridView.
		return (GridView) ((LinearLayout) pages.getChildAt(page)).getChildAt(0);
	}

	// 每页显示的正是数据项 [8 * page, 8 * page + 8)
	private static void assertPage(List<? extends BaseItem> items, ScrollLayout pages, int page) {
		GridView grid = page(pages, page);
		// Example with 13 items: page 0 holds min(8, 13) = 8 items and page 1 holds min(8, 13 - 8)
		// = 5.
		assertEquals(Math.min(8, items.size() - 8 * page), grid.getAdapter().getCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// The test's items come from its own DAO call, so items are matched by content rather
			// than by reference.
			assertEquals(items.get(8 * page + i).getContent(), ((BaseItem) grid.getAdapter().getItem(i)).getContent());
		}
	}

	// 向左快速划过大半屏
	private static void swipeLeft(View view) {
		// Touches down at 90% of the width, makes five moves of 15% every 10 ms, and lifts at 15%
		// after 60 ms: a fast drag across 75% of the view.
		long t = SystemClock.uptimeMillis();
		float w = view.getWidth(), y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.15f * i), y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * 0.15f, y, 0));
	}

	@Test
	public void menusPageByEightSwipeGoHomeOpenItemsAndClose() {
		Context c = RuntimeEnvironment.getApplication();
		Object[][] menus = {
				{ PinYinActivity.class, new PinYinDataItemDAO(c).getDataItems(), ShengMu1Activity.class },
				{ ErGeActivity.class, new ErGeDataItemDAO(c).getDataItems(), ErGeVideoPlayActivity.class },
				{ StoryActivity.class, new StoryDataItemDAO(c).getDataItems(), StoryVideoPlayActivity.class },
				{ SanZiJingActivity.class, new SanZiJingDataItemDAO(c).getDataItems(), SanZiJingVideoPlayActivity.class },
				{ TangShiActivity.class, new TangShiDataItemDAO(c).getDataItems(), TangShiDetailActivity.class },
				{ ShiZiActivity.class, new ShiZiDataItemDAO().getDataItems(), ShiZiDetailActivity.class },
				{ PinTuActivity.class, new PinTuDataItemDAO(c).getDataItems(), PinTuDetailActivity.class },
				{ DiZiGuiActivity.class, new DiZiGuiDataItemDAO(c).getDataItems(), ItemContentActivity.class } };
		for (Object[] menu : menus) {
			// The unchecked cast relies on the first column of each row being an Activity class.
			Activity activity = open((Class<? extends Activity>) menu[0]);
			List<? extends BaseItem> items = (List<? extends BaseItem>) menu[1];
			ScrollLayout pages = activity.findViewById(R.id.scrollLayouts);
			// (n + 7) / 8 is the ceiling of n / 8: 13 items give 2 pages, 8 give 1 and 0 give 0.
			assertEquals((items.size() + 7) / 8, pages.getChildCount());
			assertPage(items, pages, 0);
			TextView pageNo = activity.findViewById(R.id.tv_page);
			if (pages.getChildCount() > 1) {
				// A zero width would make every point of the swipe land at x 0, so the layout must
				// already have happened.
				assertTrue(pages.getWidth() > 0);
				swipeLeft(pages);
				// Gives the scroll animation a full second of main-looper time to settle.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				View screen = activity.getWindow().getDecorView(); // 绘制一帧，让滑动停在整页
				screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
				assertEquals("2", pageNo.getText().toString());
				// After one swipe, the view rests exactly one page width to the right.
				assertEquals(pages.getWidth(), pages.getScrollX());
				assertPage(items, pages, 1);
				activity.findViewById(R.id.btnHome).performClick();
				assertEquals("1", pageNo.getText().toString());
				// Home resets the page number and the scroll position at once, with no idle in
				// between.
				assertEquals(0, pages.getScrollX());
			}
			// Clicks position 0 with a null view and id 0. The resulting intent is read from the
			// shadow and never actually launched.
			page(pages, 0).performItemClick(null, 0, 0);
			assertEquals(((Class<?>) menu[2]).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			activity.findViewById(R.id.btnYuWenBack).performClick();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void helpShowsTheModuleRules() throws Exception {
		Object[][] menus = { { PinYinActivity.class, "pinyin" }, { ErGeActivity.class, "erge" },
				{ StoryActivity.class, "story" }, { SanZiJingActivity.class, "sanzijing" },
				{ TangShiActivity.class, "tangshi" }, { ShiZiActivity.class, "shizi" },
				{ PinTuActivity.class, "pintu" }, { DiZiGuiActivity.class, "dizigui" } };
		for (Object[] menu : menus) {
			Activity activity = open((Class<? extends Activity>) menu[0]);
			View help = activity.findViewById(R.id.btnHelp);
			(help != null ? help : activity.findViewById(R.id.btnAbout)).performClick();
			// The expected text is the <module>_gamerule asset, read the same way the menus read
			// it.
			String rules = MsgBox.readFile(activity.getAssets().open(menu[1] + "_gamerule"));
			assertTrue(rules.length() > 0);
			assertEquals(rules, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void exitAsksAndOnlyOkCloses() {
		Activity activity = open(TangShiActivity.class);
		// Negative comes first: after it the activity must still be running so the dialog can be
		// reopened, and only the final positive click finishes the activity.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			activity.findViewById(R.id.btnExit).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(activity.getString(R.string.exit_msg), shadowOf(dialog).getMessage().toString());
			assertFalse(activity.isFinishing());
			dialog.getButton(button).performClick();
			// Runs the click handling that the dialog posted, so the finishing state is settled
			// before the next check.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreListsTheOtherAppsAndBackCloses() {
		Activity menu = open(SanZiJingActivity.class);
		menu.findViewById(R.id.btnMore).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(AppListActivity.class.getName(), intent.getComponent().getClassName());
		AppListActivity apps = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
		ListView list = apps.findViewById(R.id.appList);
		int logos = 0;
		// Counts the drawables in zsz.com.comonlib's R class whose names begin with logo_. The
		// list must hold one row fewer than that count, and no row may be titled 三字经视频版.
		for (java.lang.reflect.Field f : zsz.com.comonlib.R.drawable.class.getFields()) {
			logos += f.getName().startsWith("logo_") ? 1 : 0;
		}
		assertEquals(logos - 1, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built directly from the adapter, so no on-screen layout is needed.
			View row = list.getAdapter().getView(i, null, list);
			assertNotEquals("三字经视频版", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.txtDesc)).getText().length() > 0);
		}
		apps.findViewById(R.id.btnBack).performClick();
		assertTrue(apps.isFinishing());
	}

	// 拼音和儿歌菜单的分享打开系统分享选择框
	public static void assertShareOpensChooser(Class<? extends Activity> menu) {
		Activity activity = open(menu);
		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that intent's text
		// must name the app.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
	}

	@Test
	public void shareOnPinyinAndSongsOpensTheChooser() {
		assertShareOpensChooser(PinYinActivity.class);
		assertShareOpensChooser(ErGeActivity.class);
	}
}
