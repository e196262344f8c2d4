/*
 * Starts ContentServer on an empty temporary folder at a free port and points both static
 * FileDownLoad base URLs at it, so every activity built afterwards loads from that server. Builds
 * the launcher list; if the list started SplashActivity, the splash is captured, its OK button is
 * pressed and RESULT_OK is handed back to the list before the list itself is captured. show draws
 * the decor view into a bitmap, writes a PNG under target/ and prints the visible texts
 * depth-first. The server is stopped in a finally block, even if a step throws.
 */
package zsz.com.qmyuwen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import contentserver.ContentServer;
import zsz.com.commonlib.dao.FileDownLoad;

/**
 * The app's start, not a test (`mvn -B test -Dtest=Start`): boots CustomApplication and the launcher
 * ModuleListActivity with the content server stand-in running, agrees to the agreement when it is
 * shown, saves screenshots of the screens to target/ and prints the texts on them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// Port 0 asks the system for any free port; the chosen port is read back from getAddress.
		HttpServer server = ContentServer.start(Files.createTempDirectory("content").toFile(), 0);
		FileDownLoad.BASEURL = FileDownLoad.PLAYURL = "http://localhost:" + server.getAddress().getPort();
		try {
			ModuleListActivity list = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
			// Null when the list started nothing, for example once the agreement has been
			// accepted.
			Intent next = shadowOf(list).getNextStartedActivity();
			if (next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
				SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
				show(splash, "start-agreement.png");
				splash.findViewById(R.id.btnOk).performClick();
				// The two activities were built separately, so the splash's answer is delivered to
				// the list by hand as RESULT_OK with no data.
				shadowOf(list).receiveResult(next, Activity.RESULT_OK, null);
			}
			// Runs the work queued by the result before the list is captured.
			shadowOf(Looper.getMainLooper()).idle();
			show(list, "start.png");
		} finally {
			server.stop(0);
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException on a zero width or height, so the window
		// must already be laid out; setup() does this.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
		printTexts(root);
	}

	private static void printTexts(View view) {
		// Pre-order walk: a group's own text (if it is a TextView) is printed before its children.
		// Hidden and empty texts are skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
