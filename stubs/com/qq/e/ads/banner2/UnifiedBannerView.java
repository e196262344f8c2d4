/*
 * Stand-in for the ad SDK's banner view (an ad service, not rebuilt here): an empty slot that
 * AdActivity places on the screen; loadAD loads no ad.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
	private final String posId;

	public UnifiedBannerView(Activity activity, String posId) {
		super(activity);
		this.posId = posId;
	}

	public void loadAD() {
	}
}
