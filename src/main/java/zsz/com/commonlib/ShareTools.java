package zsz.com.commonlib;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Treats a screen size class of large or above as a tablet, by masking the size bits out of
 * screenLayout.
 */
public class ShareTools {
	/**
	 * 大屏及以上视为平板。
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
