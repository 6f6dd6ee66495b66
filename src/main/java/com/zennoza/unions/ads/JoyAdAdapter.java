/*
 * Tracks the one live full-screen ad activity in a static field: set in onCreate, cleared in
 * onDestroy, and read by releaseAd and haveSupportAd.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * The base of the in-house full-screen ads. It keeps the one on screen, so that only one shows at
 * a time.
 */
public class JoyAdAdapter extends Activity {
	private static JoyAdAdapter mShowing = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mShowing = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears only while this is still the tracked ad, so a late destroy of an older ad leaves
		// a newer ad's record in place.
		if (mShowing == this)
			mShowing = null;
	}

	/** Closes the ad on screen, if any. */
	public static void releaseAd() {
		if (mShowing != null)
			mShowing.finish();
	}

	/** An ad can be shown when none is on screen. */
	public static boolean haveSupportAd() {
		return mShowing == null;
	}
}
