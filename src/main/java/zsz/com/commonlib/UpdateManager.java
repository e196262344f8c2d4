/*
 * Checks a remote XML file for a newer build and offers to install it. checkUpdateInfo returns at
 * once when no network is connected. Otherwise a background thread fetches versionXml, reads
 * versionCode and apkUrl from it and compares the code with the installed package's versionCode.
 * Only when the remote code is higher and a URL was found is a dialog posted to the main thread.
 * Accepting it downloads the file into the download folder of external storage through
 * FileDownLoad; when that finishes and the file exists, the system is asked to open it as a
 * package archive. Both setters must be called before checkUpdateInfo.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.dao.FileDownLoad;

/**
 * 检查服务器上的版本文件，有新版本时提示下载安装。
 * 版本文件为 XML：<update><versionCode>新版本号</versionCode><apkUrl>安装包地址</apkUrl></update>。
 */
public class UpdateManager {
	private Context mContext;
	private String packageName;
	private String versionXml;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setVersionXml(String versionXml) {
		this.versionXml = versionXml;
	}

	// 后台读取版本文件；读不到（无网络、无服务器）时不提示
	public void checkUpdateInfo() {
		if (!CheckNetWork(mContext)) {
			return;
		}
		// Created on the calling thread but bound to the main looper, so the dialog is shown on
		// the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				try {
					int versionCode = 0;
					String url = null;
					InputStream in = new URL(versionXml).openStream();
					try {
						XmlPullParser parser = Xml.newPullParser();
						parser.setInput(in, null);
						// Walks every event up to the end of the document; if a tag repeats, the
						// last value wins. A missing apkUrl stays null, and then no dialog
						// appears.
						for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
							if (type == XmlPullParser.START_TAG && parser.getName().equals("versionCode")) {
								// A non-numeric code throws NumberFormatException, which is caught
								// below, so the check ends without a prompt.
								versionCode = Integer.parseInt(parser.nextText().trim());
							} else if (type == XmlPullParser.START_TAG && parser.getName().equals("apkUrl")) {
								url = parser.nextText().trim();
							}
						}
					} finally {
						in.close();
					}
					final String apkUrl = url;
					// The comparison is strictly greater, so an equal code counts as up to date.
					// An unknown packageName throws and is swallowed by the same catch.
					if (apkUrl != null && versionCode > mContext.getPackageManager().getPackageInfo(packageName, 0).versionCode) {
						handler.post(new Runnable() {
							public void run() {
								showNoticeDialog(apkUrl);
							}
						});
					}
				} catch (Exception e) {
					// 没有可用的版本信息，继续运行
				}
			}
		}, "checkUpdateInfo").start();
	}

	private void showNoticeDialog(final String apkUrl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件版本更新");
		builder.setMessage("有新版本，是否下载安装？");
		builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				downloadApk(apkUrl);
			}
		});
		builder.setNegativeButton("以后再说", null);
		builder.create().show();
	}

	// 带进度条下载安装包，完成后请系统安装
	private void downloadApk(String apkUrl) {
		DownFileItem item = new DownFileItem();
		item.setDownTitle("软件版本更新");
		item.setDownMsg("正在下载新版本……");
		item.setDownPath(Environment.getExternalStorageDirectory() + "/download/");
		// The file name is the text after the last slash, so "a/b/app.apk" gives "app.apk"; with
		// no slash, the whole URL is used.
		item.setDownFileName(apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
		item.setDownUrl(apkUrl);
		final File apk = new File(item.getDownPath(), item.getDownFileName());
		// Any earlier file with that name is removed first, so the existence check after the
		// download reflects only this attempt.
		DownFiles.deleteFile(apk.getPath());
		FileDownLoad fileDownLoad = new FileDownLoad(mContext);
		fileDownLoad.setDownFinishListerner(new FileDownLoad.OnDownFinishListerner() {
			public void onDownFinish() {
				// FileDownLoad also calls back after a failed transfer, so this existence check
				// decides whether the installer is launched.
				if (apk.exists()) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					// Required because mContext may not be an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}
		});
		fileDownLoad.downLoad(item);
	}

	// 是否连接了网络
	public static boolean CheckNetWork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager and no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
