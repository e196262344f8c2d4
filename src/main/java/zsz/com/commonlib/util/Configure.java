/*
 * Global static values: init copies the current display's pixel width and height, and countPages
 * caps how many menu pages MenuActivity builds.
 */
package zsz.com.commonlib.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与菜单页数。
 */
public class Configure {
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	/**
	 * Stays 0 until assigned, and at 0 initData builds no pages.
	 */
	public static int countPages = 0;

	public static void init(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
