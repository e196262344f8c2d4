package zsz.com.qmyuwen.common;

import android.app.Activity;

/**
 * SKELETON (to be completed): activity with an ad banner.
 */
public class AdActivity extends Activity {
	public void AddAdView(String posId) {
	}
}
