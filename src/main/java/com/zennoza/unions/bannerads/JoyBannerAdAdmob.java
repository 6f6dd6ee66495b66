/*
 * Builds a hidden 320x50dp box on the first initBannerAd and lays it over the activity at the
 * position's gravity. Show and close only toggle its visibility, and release detaches it. Both are
 * posted to the activity's UI thread, so any thread may call them.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoza.unions.JoyBannerAdPosition;

/**
 * The admob banner. AdMob itself is an ad service and is not part of this build: the banner is a
 * plain placeholder, a solid 320x50dp box placed on the activity at the position's gravity.
 */
public class JoyBannerAdAdmob implements JoyBannerAdAdapter {
	private Activity mActivity = null;
	private View mBanner = null;

	@Override
	public void initBannerAd(Activity activity, JoyBannerAdPosition pos, String bannerpoint) {
		mActivity = activity;
		// A second init keeps the first view and its position; only the stored activity changes.
		if (mBanner == null) {
			// Converts dp to pixels: at density 2.0 the box is 640x100 px.
			float density = activity.getResources().getDisplayMetrics().density;
			mBanner = new View(activity);
			mBanner.setBackgroundColor(Color.rgb(255, 160, 0));
			mBanner.setVisibility(View.GONE);
			activity.addContentView(mBanner, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density), pos.gravity));
		}
	}

	@Override
	public void showBannerAd() {
		setVisibility(View.VISIBLE);
	}

	@Override
	public void closeBannerAd() {
		setVisibility(View.GONE);
	}

	@Override
	public void releaseBannerAd() {
		if (mBanner == null)
			return;
		// Cleared before the post, so later show or close calls do nothing and the next init
		// builds a fresh view.
		final View banner = mBanner;
		mBanner = null;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) banner.getParent()).removeView(banner);
			}
		});
	}

	private void setVisibility(final int visibility) {
		if (mBanner == null)
			return;
		final View banner = mBanner;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}
}
