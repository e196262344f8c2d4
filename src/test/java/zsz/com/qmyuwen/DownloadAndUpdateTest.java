/*
 * Tests the download managers and the update check against a local HTTP server from ContentServer,
 * serving a temporary folder, with both FileDownLoad base URLs pointed at it. Files are faked by
 * size alone: sized sets a file's length without writing content. A row counts as downloaded when
 * its delete icon is visible and its download icon is not. waitFor polls the main looper for about
 * six seconds, because downloads and the version check finish off the main thread and report back
 * through it.
 */
package zsz.com.qmyuwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.qmyuwen.erge.ErGeDownListActivity;
import zsz.com.qmyuwen.sanzijing.SanZiJingDownListActivity;
import zsz.com.qmyuwen.story.StoryDownListActivity;
import zsz.com.qmyuwen.tangshi.TangShiDownListActivity;

/** Downloads and the update check against the content stand-in started on a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAndUpdateTest {
	// above every size that the isDownReady checks ask for
	private static final long FULL = 7300000;

	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back for the URLs.
		server = ContentServer.start(served.getRoot(), 0);
		FileDownLoad.BASEURL = FileDownLoad.PLAYURL = "http://localhost:" + server.getAddress().getPort();
		// Stores the agreement flag, so ModuleListActivity starts without the splash screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("agree", 0).edit().putInt("ok", 1).commit();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void downloadManagersListDownloadAndDelete() throws Exception {
		// Columns: manager class, module folder, expected title, row 0's file, row 1's file.
		Object[][] managers = {
				{ErGeDownListActivity.class, "erge", "下载管理:5个视频", "pinyin3.pgd", "pinyin1.pgd"},
				{StoryDownListActivity.class, "story", "下载管理:30个故事", "bmzz.pgd", "xmdy.pgd"},
				{SanZiJingDownListActivity.class, "sanzijing", "下载管理:35个视频", "s01.pgd", "s02.pgd"},
				{TangShiDownListActivity.class, "tangshi", "下载管理:26个【音/视频】", "p002.pgd", "c002.pgd"}};
		for (Object[] m : managers) {
			String module = (String) m[1];
			File folder = new File(Environment.getExternalStorageDirectory(), "download/yuwen." + module);
			folder.mkdirs();
			// row 0 is complete on disk, row 1 only begun
			sized(new File(folder, (String) m[3]), FULL);
			// Row 1's local file exists with just 1 byte, which falls short of the size a complete
			// download needs.
			sized(new File(folder, (String) m[4]), 1);
			File remote = new File(served.getRoot(), "find/yuwen/" + module + "/" + m[4]);
			remote.getParentFile().mkdirs();
			sized(remote, FULL);
			if (module.equals("story")) {
				sized(new File(folder, "bmnf1.pgd"), FULL); // row 18, id 10
			}
			if (module.equals("tangshi")) {
				// row 25 (id 290) asks for 2560734 bytes, more than row 24 (id 260)
				sized(new File(folder, "p029.pgd"), 2300000);
			}

			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<Activity>) m[0]).setup().get();
			// The title carries the number of entries each manager lists.
			assertEquals(module, m[2], ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
			ListView list = activity.findViewById(R.id.appList);
			assertTrue(module, downloaded(list, 0));
			assertFalse(module, downloaded(list, 1));

			// Tapping the download icon opens a progress dialog with a fixed message, which stays
			// up until the file is complete.
			row(list, 1).findViewById(zsz.com.comonlib.R.id.imgDown).performClick();
			AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(progress.isShowing());
			assertEquals("下载后，播放更流畅。", shadowOf(progress).getMessage().toString());
			waitFor(() -> downloaded(list, 1));
			assertTrue(module, downloaded(list, 1));
			assertFalse(progress.isShowing());
			// A length of exactly FULL, not FULL + 1, shows that the download replaced the 1-byte
			// partial file instead of adding to it.
			assertEquals(FULL, new File(folder, (String) m[4]).length());

			delete(list, 1);
			assertFalse(module, new File(folder, (String) m[4]).exists());
			assertFalse(module, downloaded(list, 1));
			// p029.pgd has 2300000 bytes, below the 2560734 that row 25 requires, so that row
			// still offers download.
			if (module.equals("tangshi")) {
				assertFalse(downloaded(list, 25));
			}
			if (module.equals("story")) {
				// an idiom story (id under 600) is deleted the same way
				delete(list, 18);
				assertFalse(new File(folder, "bmnf1.pgd").exists());
				assertFalse(downloaded(list, 18));
			}
		}
	}

	@Test
	public void newerVersionIsOfferedAndInstalled() throws Exception {
		// Serves a 12345-byte APK of zero bytes next to the version file.
		File apk = served.newFolder("find", "apk");
		Files.write(new File(apk, "qmyuwen.apk").toPath(), new byte[12345]);
		version(2);
		Activity activity = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		// The offer dialog appears only after the background version check answers.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The install intent is started only once the APK has been downloaded.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// A matching length shows that the intent points at the downloaded copy of the served APK.
		assertEquals(12345, new File(install.getData().getPath()).length());
	}

	@Test
	public void sameVersionOrNoServerOffersNothing() throws Exception {
		served.newFolder("find", "apk");
		version(1);
		// Round 0 has the server up with the same version; round 1 has the server stopped, so the
		// connection is refused.
		for (int round = 0; round < 2; round++) {
			if (round == 1) {
				server.stop(0); // connection refused
			}
			Activity activity = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
			// Waits while any thread named checkUpdateInfo is alive, then checks that no dialog
			// was shown.
			waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("checkUpdateInfo")));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertFalse(activity.isFinishing());
			// The module list still shows its 9 rows after either outcome.
			assertEquals(9, ((ListView) activity.findViewById(R.id.moduleList)).getCount());
		}
	}

	private void version(int code) throws Exception {
		// The version file holds a versionCode and an apkUrl under an update root element.
		Files.write(new File(served.getRoot(), "find/apk/qmyuwen_version.xml").toPath(),
				("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><versionCode>" + code + "</versionCode><apkUrl>"
						+ FileDownLoad.BASEURL + "/find/apk/qmyuwen.apk</apkUrl></update>\n").getBytes());
	}

	private static void sized(File file, long length) throws Exception {
		try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
			// setLength grows or shrinks the file without writing any data, so FULL-sized files
			// cost no content.
			f.setLength(length);
		}
	}

	private static View row(ListView list, int index) {
		return list.getAdapter().getView(index, null, list);
	}

	// a downloaded row offers delete, the others download
	private static boolean downloaded(ListView list, int index) {
		View row = row(list, index);
		boolean delete = row.findViewById(zsz.com.comonlib.R.id.imgDelete).getVisibility() == View.VISIBLE;
		// Also asserts the two icons are exclusive, so a row never shows both or neither.
		assertEquals(delete, row.findViewById(zsz.com.comonlib.R.id.imgDown).getVisibility() != View.VISIBLE);
		return delete;
	}

	private static void delete(ListView list, int index) {
		row(list, index).findViewById(zsz.com.comonlib.R.id.imgDelete).performClick();
		// Delete asks for confirmation first; the positive button is clicked, then the looper runs
		// the deletion it posted.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删除提示", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 300 times at 20 ms intervals, idling the main looper each time so results
		// posted from other threads are delivered.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A final idle runs work posted just as the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
