/*
 * Asks an activity's user for storage read and write permission whenever read permission has not
 * yet been granted.
 */
package zsz.com.qmyuwen.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class LogUtil {
	/**
	 * Request code passed to requestPermissions; the activity's permission-result callback
	 * receives this same value.
	 */
	public static final int REQUEST_READ_EXTERNAL_STORAGE = 1;

	// 未授权时申请读取存储的权限
	public static void checkPermissionREAD_EXTERNAL_STORAGE(Activity activity) {
		if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_READ_EXTERNAL_STORAGE);
		}
	}
}
