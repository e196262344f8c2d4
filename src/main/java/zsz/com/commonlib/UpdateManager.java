package zsz.com.commonlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * SKELETON (to be completed): checks the version file on the content server and offers the update.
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

	public void checkUpdateInfo() {
	}

	// 是否连接了网络
	public static boolean CheckNetWork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
