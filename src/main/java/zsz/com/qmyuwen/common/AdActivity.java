/*
 * Base screen with one helper that lays a banner ad over the bottom of a subclass's own layout and
 * starts loading it.
 */
package zsz.com.qmyuwen.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 带广告条的界面基类：子类在 setContentView 之后调用 AddAdView，广告条放在界面底部。
 */
public class AdActivity extends Activity {
	public void AddAdView(String posId) {
		UnifiedBannerView banner = new UnifiedBannerView(this, posId);
		// addContentView adds the banner on top of the existing content instead of replacing it.
		addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		banner.loadAD();
	}
}
