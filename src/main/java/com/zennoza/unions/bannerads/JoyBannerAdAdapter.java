/*
 * Banner calls of one ad network: set up at a position and ad point, show, hide, release.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;

import com.zennoza.unions.JoyBannerAdPosition;

/**
 * One banner of one ad network.
 */
public interface JoyBannerAdAdapter {
	void initBannerAd(Activity activity, JoyBannerAdPosition pos, String bannerpoint);

	void showBannerAd();

	void closeBannerAd();

	void releaseBannerAd();
}
