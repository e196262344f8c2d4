/*
 * Adds a share action to the paged menu base. It opens the system chooser with a plain-text send
 * intent whose subject is the share string and whose text is the app name.
 */
package zsz.com.comonlib;

import android.content.Intent;

import zsz.com.commonlib.MenuActivity;

/**
 * 可分享的模块菜单。
 */
public class ShareMenuActivity extends MenuActivity {

	// 用系统的分享选择框分享本应用
	protected void showShareDialog() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}
}
