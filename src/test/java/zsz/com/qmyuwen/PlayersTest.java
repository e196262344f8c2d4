/*
 * Robolectric tests that open each menu activity, tap a grid item and check the player activity or
 * sound it starts. setUp gives every media source a 500 ms length and collects each MediaPlayer
 * shadow into players as it is created, so lastPlayer can check the newest one. Network state is
 * switched through the ConnectivityManager shadow, and file() creates copies under the download
 * folder, so each test can choose between streaming, playing a local copy and the offline dialog.
 * tap waits for the menu pages, clicks one item and returns the Intent it started, and the test
 * then builds that activity from it.
 */
package zsz.com.qmyuwen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.dizigui.DiZiGuiActivity;
import zsz.com.qmyuwen.dizigui.ItemContentActivity;
import zsz.com.qmyuwen.erge.ErGeActivity;
import zsz.com.qmyuwen.erge.Zmg1Activity;
import zsz.com.qmyuwen.sanzijing.SanZiJingActivity;
import zsz.com.qmyuwen.story.StoryActivity;
import zsz.com.qmyuwen.tangshi.TangShiActivity;
import zsz.com.qmyuwen.tangshi.TangShiDetailActivity;
import zsz.com.qmyuwen.tangshi.TangShiVideoPlayActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
	/**
	 * Filled in creation order by the create listener, so the last entry belongs to the player
	 * made most recently; each test instance starts with an empty list.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	/**
	 * Root of the local copies that the activities are expected to prefer; file() creates them
	 * here, for example download + "yuwen.tangshi/c002.pgd".
	 */
	private final String download = Environment.getExternalStorageDirectory() + "/download/";

	@Before
	public void setUp() {
		// Every source reports 500 ms of length and no preparation delay, so a started sound is
		// still playing after idle(100) and has ended after a further idle(600).
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// The activities create their own MediaPlayer objects, so this listener is the only way
		// the tests can reach their shadows.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/**
	 * Advances the main looper clock by ms and runs everything that falls due, including posted
	 * runnables and the shadow players' completion timers; idle(0) only runs what is already
	 * queued.
	 */
	private static void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// 打开菜单，等各页生成后点第 page 页的第 position 项，返回启动的 Intent
	private static Intent tap(Activity menu, int page, int position) {
		idle(500);
		ViewGroup pages = menu.findViewById(R.id.scrollLayouts);
		// Each page of scrollLayouts holds its GridView as its first child; page and position both
		// count from 0.
		GridView grid = (GridView) ((ViewGroup) pages.getChildAt(page)).getChildAt(0);
		grid.performItemClick(null, position, position);
		// Returns null when the click started no activity, which the offline case at the end of
		// the video test relies on.
		return shadowOf(menu).getNextStartedActivity();
	}

	/**
	 * setLength gives the file its size without writing any content; mkdirs runs first because the
	 * download folders do not exist yet in the test sandbox.
	 */
	private static void file(String path, long length) throws Exception {
		new File(path).getParentFile().mkdirs();
		try (RandomAccessFile f = new RandomAccessFile(path, "rw")) {
			f.setLength(length);
		}
	}

	private ShadowMediaPlayer lastPlayer(String path) {
		// Throws IndexOutOfBoundsException if no player has been created yet.
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertEquals(DataSource.toDataSource(path), player.getDataSource());
		return player;
	}

	private static void assertBanner(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the last child added to the window's content root.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof UnifiedBannerView);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void videoItemsStreamOrPlayTheDownloadedCopy() throws Exception {
		// Each row holds the menu class, page, grid position, folder and file name. The folder
		// appears in both paths: for the tangshi row, page 1 item 0 streams PLAYURL +
		// "/find/yuwen/tangshi/p010.pgd" and plays download + "yuwen.tangshi/p010.pgd" offline.
		Object[][] modules = { { ErGeActivity.class, 0, 0, "erge", "pinyin3.pgd" },
				{ StoryActivity.class, 0, 0, "story", "bmzz.pgd" },
				{ SanZiJingActivity.class, 0, 0, "sanzijing", "s01.pgd" },
				{ TangShiActivity.class, 1, 0, "tangshi", "p010.pgd" } };
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default network is kept so that each pass can restore it, because every pass ends
		// with the network set to null.
		NetworkInfo online = cm.getActiveNetworkInfo();
		for (Object[] m : modules) {
			shadowOf(cm).setActiveNetworkInfo(online);
			Activity menu = Robolectric.buildActivity((Class<? extends Activity>) m[0]).setup().get();
			int page = (Integer) m[1], position = (Integer) m[2];
			Intent intent = tap(menu, page, position);
			// The player class is read from the Intent instead of being fixed, and the controller
			// is kept so that the pause and resume steps below can drive the lifecycle.
			ActivityController<? extends Activity> controller = Robolectric
					.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup();
			Activity player = controller.get();
			VideoView video = player.findViewById(R.id.videoPlayView1);
			ShadowVideoView shadow = shadowOf(video);
			assertEquals(FileDownLoad.PLAYURL + "/find/yuwen/" + m[3] + "/" + m[4], shadow.getVideoPath());
			assertTrue(video.isPlaying());

			TextView waiting = player.findViewById(R.id.tvWaiting);
			assertEquals(View.VISIBLE, waiting.getVisibility());
			// The shadow video view does not fire the prepared callback on its own, so it is
			// called here with a null player, which the listener must accept.
			shadow.getOnPreparedListener().onPrepared(null);
			assertEquals(View.GONE, waiting.getVisibility());

			// The view is moved to 0 while paused, so the 1234 after resume shows that the
			// activity restores the position it saved at pause, not the view's current one.
			video.seekTo(1234);
			controller.pause();
			assertFalse(video.isPlaying());
			video.seekTo(0);
			controller.resume();
			assertEquals(1234, video.getCurrentPosition());

			// The first completion is answered with the positive restart button, which plays the
			// video again; the second is answered with the negative button, which finishes the
			// activity.
			shadow.getOnCompletionListener().onCompletion(null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(player.getString(R.string.restart), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle(0);
			assertTrue(video.isPlaying());
			shadow.getOnCompletionListener().onCompletion(null);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle(0);
			assertTrue(player.isFinishing());

			// Offline, with a 10,000,000-byte local copy in place, the same tap must open a player
			// on the local path instead of the URL.
			shadowOf(cm).setActiveNetworkInfo(null);
			String local = download + "yuwen." + m[3] + "/" + m[4];
			file(local, 10_000_000);
			intent = tap(menu, page, position);
			player = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup().get();
			assertEquals(local, shadowOf((VideoView) player.findViewById(R.id.videoPlayView1)).getVideoPath());
			// The ErGe video player is left out of the banner check; the other three modules must
			// show one.
			if (m[0] != ErGeActivity.class) {
				assertBanner(player);
			}

			// Once the copy is deleted, the offline tap starts nothing and shows the network
			// dialog instead.
			new File(local).delete();
			assertNull(tap(menu, page, position));
			assertEquals("请检查上网是否正常？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void songsShowTheirTextAndPlayTheMp3UntilItEnds() throws Exception {
		// Only the second song has a local copy, so item 3 streams from BASEURL and item 4 plays
		// the 2,000,000-byte file.
		file(download + "yuwen.erge/zmg2.mp3", 2_000_000);
		String[] sources = { FileDownLoad.BASEURL + "/find/music/pinyin/zmg1.mp3", download + "yuwen.erge/zmg2.mp3" };
		for (int i = 0; i < 2; i++) {
			ErGeActivity menu = Robolectric.buildActivity(ErGeActivity.class).setup().get();
			Intent intent = tap(menu, 0, 3 + i);
			assertEquals(Zmg1Activity.class.getName(), intent.getComponent().getClassName());
			Zmg1Activity song = Robolectric.buildActivity(Zmg1Activity.class, intent).setup().get();
			// Song i shows the text of asset erge_data/zmg(i+1), for example zmg1 for item 3.
			assertEquals(MsgBox.readFile(song.getAssets().open("erge_data/zmg" + (i + 1))),
					((TextView) song.findViewById(R.id.tvContent)).getText().toString());
			assertBanner(song);

			ShadowMediaPlayer player = lastPlayer(sources[i]);
			// At 100 ms the 500 ms sound is playing and the page stays open; at 700 ms it has
			// ended and the activity finishes on its own.
			idle(100);
			assertTrue(player.isReallyPlaying());
			assertFalse(song.isFinishing());
			idle(600);
			assertTrue(song.isFinishing());
		}
	}

	@Test
	public void tangPoemDetailShowsItsPictureReadsAndOpensTheVideo() throws Exception {
		TangShiActivity menu = Robolectric.buildActivity(TangShiActivity.class).setup().get();
		Intent intent = tap(menu, 0, 0);
		TangShiDetailActivity detail = Robolectric.buildActivity(TangShiDetailActivity.class, intent).setup().get();
		// Page 0 item 0 of the poem menu opens the detail for c002, whose picture is tangshi_c002.
		assertEquals(R.drawable.tangshi_c002,
				shadowOf(((ImageView) detail.findViewById(R.id.imgPicture)).getDrawable()).getCreatedFromResId());
		assertBanner(detail);

		View read = detail.findViewById(R.id.btnCRead);
		// 无网络时提示，朗读按钮恢复可用，加载提示隐藏
		ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		read.performClick();
		AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请检查上网是否正常？", shadowOf(offline).getMessage().toString());
		offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(read.isEnabled());
		assertEquals(View.GONE, detail.findViewById(R.id.tvInfo).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);

		// The first pass has no local file, so reading streams from PLAYURL; then a 1000-byte copy
		// is created, so the second pass plays it. In both passes the read button stays disabled
		// from the click until the sound completes.
		String local = download + "yuwen.tangshi/c002.pgd";
		String[] sources = { FileDownLoad.PLAYURL + "/find/music/tangpoem/c002.pgd", local };
		for (String source : sources) {
			read.performClick();
			assertFalse(read.isEnabled());
			ShadowMediaPlayer player = lastPlayer(source);
			idle(100);
			assertTrue(player.isReallyPlaying());
			idle(600);
			assertTrue(read.isEnabled());
			file(local, 1000);
		}
		// 播放出错：播放器释放，朗读按钮恢复可用
		read.performClick();
		// MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO is sent to the newest player, which
		// belongs to the click just above.
		players.get(players.size() - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		assertTrue(read.isEnabled());

		detail.findViewById(R.id.btnCPlay).performClick();
		Intent video = shadowOf(detail).getNextStartedActivity();
		assertEquals(TangShiVideoPlayActivity.class.getName(), video.getComponent().getClassName());
		// The video activity receives the poem's BaseItem under the "com.zsz.baseitem" extra.
		assertEquals("江雪", ((BaseItem) video.getSerializableExtra("com.zsz.baseitem")).getContent());
	}

	@Test
	public void diziguiSectionPlaysItsReadingAndClosesWithThePlayer() throws Exception {
		// Dizigui readings stream from BASEURL, not PLAYURL, and the local copy sits under
		// download + "dizigui/" without the "yuwen." prefix the other modules use.
		String[] sources = { FileDownLoad.BASEURL + "/find/music/dizigui/o1.pgd", download + "dizigui/o1.pgd" };
		DiZiGuiActivity menu = Robolectric.buildActivity(DiZiGuiActivity.class).setup().get();
		for (String source : sources) {
			Intent intent = tap(menu, 0, 0);
			ItemContentActivity section = Robolectric.buildActivity(ItemContentActivity.class, intent).setup().get();
			View playerView = section.findViewById(R.id.playerView);
			assertEquals(View.GONE, playerView.getVisibility());
			assertBanner(section);

			section.findViewById(R.id.btnPlay2).performClick();
			assertEquals(View.VISIBLE, playerView.getVisibility());
			assertEquals(View.GONE, section.findViewById(R.id.btnPlay2).getVisibility());
			ShadowMediaPlayer player = lastPlayer(source);
			idle(100);
			assertTrue(player.isReallyPlaying());
			playerView.findViewById(R.id.btnStop).performClick();
			assertFalse(player.isReallyPlaying());
			assertTrue(section.isFinishing());
			// The copy is created only after the first pass, so the second pass must pick the
			// local path.
			file(sources[1], 1000);
		}

		// 朗诵按钮的播放源为空：播放器视同无法播放，退出并关闭界面
		ItemContentActivity section = Robolectric.buildActivity(ItemContentActivity.class, tap(menu, 0, 0)).setup().get();
		section.findViewById(R.id.btnPlay3).performClick();
		assertTrue(section.isFinishing());
	}

	@Test
	public void appStartsAsCustomApplication() {
		// The manifest's application class must be CustomApplication for the app's setup to run in
		// these tests.
		assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
	}
}
