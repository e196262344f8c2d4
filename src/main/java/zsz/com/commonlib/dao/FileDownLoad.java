/*
 * Streams a URL to a file on a worker thread behind a horizontal progress dialog the user cannot
 * cancel. Progress is posted to the main thread only when the whole percent changes, and a failed
 * copy deletes the partial file. After the copy succeeds or throws an IOException, the dialog is
 * dismissed and the finish listener is called on the main thread. Callers check the file to tell
 * success from failure.
 */
package zsz.com.commonlib.dao;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从内容服务器下载文件，显示进度条。服务器地址取自系统属性 qmyuwen.server。
 */
public class FileDownLoad {
	/**
	 * Both fields are public and mutable. PLAYURL copies BASEURL once at class load, so later
	 * changes to BASEURL do not carry over to it.
	 */
	public static String BASEURL = System.getProperty("qmyuwen.server", "http://localhost:8080");
	public static String PLAYURL = BASEURL;

	private Context mContext;
	private OnDownFinishListerner downFinishListerner;

	public interface OnDownFinishListerner {
		void onDownFinish();
	}

	public FileDownLoad(Context context) {
		this.mContext = context;
	}

	public void setDownFinishListerner(OnDownFinishListerner downFinishListerner) {
		this.downFinishListerner = downFinishListerner;
	}

	// 后台线程下载到 downPath/downFileName；结束（成功或失败）时在主线程关闭进度框并回调
	public void downLoad(final DownFileItem downFileItem) {
		final ProgressDialog progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(downFileItem.getDownTitle());
		progressDialog.setMessage(downFileItem.getDownMsg());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Because the dialog cannot be cancelled, it stays open until the worker posts the
		// dismiss.
		progressDialog.setCancelable(false);
		progressDialog.show();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				File file = new File(downFileItem.getDownPath(), downFileItem.getDownFileName());
				try {
					file.getParentFile().mkdirs();
					HttpURLConnection conn = (HttpURLConnection) new URL(downFileItem.getDownUrl()).openConnection();
					// This is -1 when the server sends no length; then no progress is posted and
					// the bar stays at 0.
					long total = conn.getContentLengthLong();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					boolean ok = false;
					try {
						byte[] buffer = new byte[8192];
						long done = 0;
						int percent = 0;
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
							done += n;
							// Percents are compared as whole numbers: with a total of 200 and 150
							// bytes done, done*100/total gives 75. done is a long, so the multiply
							// does not overflow on large files.
							if (total > 0 && done * 100 / total != percent) {
								percent = (int) (done * 100 / total);
								final int progress = percent;
								handler.post(new Runnable() {
									public void run() {
										progressDialog.setProgress(progress);
									}
								});
							}
						}
						// Set only after the last byte is written, so an exception during the copy
						// leaves it false and the finally block deletes the partial file.
						ok = true;
					} finally {
						in.close();
						out.close();
						if (!ok) {
							file.delete();
						}
					}
				} catch (IOException e) {
					// 下载失败：回调后列表按文件重新判断状态
				}
				// Posted after success or a caught IOException, so a network failure does not
				// leave the dialog open.
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						if (downFinishListerner != null) {
							downFinishListerner.onDownFinish();
						}
					}
				});
			}
		}).start();
	}
}
