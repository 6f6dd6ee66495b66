// Stand-in for the ad SDK com.ltad.core.Adunion (an ad service, not rebuilt here): one instance,
// and each call only logs its name and argument under the tag "Adunion".
package com.ltad.core;

import android.app.Activity;
import android.util.Log;

public class Adunion {
	private static final String TAG = "Adunion";
	private static Adunion sInstance = null;

	public static Adunion getInstance(Activity activity) {
		if (sInstance == null)
			sInstance = new Adunion();
		return sInstance;
	}

	public void showBannerAd(int position) {
		Log.i(TAG, "showBannerAd " + position);
	}

	public void closeBannerAd() {
		Log.i(TAG, "closeBannerAd");
	}

	public void showInterstitialAd(String adpoint) {
		Log.i(TAG, "showInterstitialAd " + adpoint);
	}

	public void linkTo(String name) {
		Log.i(TAG, "linkTo " + name);
	}

	public void destroyBannerAd() {
		Log.i(TAG, "destroyBannerAd");
	}
}
