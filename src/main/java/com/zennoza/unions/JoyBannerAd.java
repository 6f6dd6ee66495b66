/*
 * Chooses a banner backend from the config value named after the banner point plus _type, using
 * admob when that value is empty, and hands init, show, close and release to a JoyBannerAdAdmob
 * adapter. Only admob is handled. Any other type leaves mBannerType at banner, so showBannerAd
 * only logs it.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.util.Log;

import com.zennoza.unions.bannerads.JoyBannerAdAdapter;
import com.zennoza.unions.bannerads.JoyBannerAdAdmob;
import com.zennoza.unions.mix.JoyPropertyConfig;

public class JoyBannerAd {

	private static final String TAG = "JoyBannerAd";

	// 当前使用的Activity对象
	private static Activity activity = null;
	private JoyBannerAdAdapter admobBanner = null;
	private String mBannerType = "banner";
	private JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP;

	private boolean mFirstAdmob = true;

	public void initBannerAd(Activity activity, JoyBannerAdPosition pos) {
		initBannerAd(activity, pos, "banner");
	}

	public void initBannerAd(Activity act, JoyBannerAdPosition pos, String bannerpoint) {
		Log.i(TAG, ">>>>>>>>>> init BannerAd detail <<<<<<<<<<");
		activity = act;

		String proBannerType = bannerpoint + "_type";
		String type = JoyPropertyConfig.getInstance(activity).getDefultConf(proBannerType);
		if (type == null || type.equals("")) {
			type = "admob";
		}

		if (type.trim().equals("admob")) {
			// The first admob init creates the adapter. After that it is replaced only when the
			// position changes, and the old adapter is released first.
			if (mFirstAdmob) {
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false;
			}
			if (!mPosition.equals(pos)) {// 位置有变
				if (admobBanner != null) {
					admobBanner.releaseBannerAd();
				}
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false;
			}
			mPosition = pos;
			admobBanner.initBannerAd(activity, pos, bannerpoint);
			mBannerType = "admob";
		}
	}

	/*
	 * 展示广告
	 */
	public void showBannerAd() {
		Log.i(TAG, "ready to showbanner");
		if (mBannerType.trim().equals("admob")) {
			// mBannerType becomes admob only in the branch that also sets admobBanner, so the
			// adapter exists here.
			admobBanner.showBannerAd();
		} else {
			Log.i(TAG, mBannerType);
		}
	}

	public void closeBannerAd() {
		if (admobBanner != null) {
			admobBanner.closeBannerAd();
		}
	}

	public void destroyBannerAd() {
		Log.i(TAG, "destroy banner ad");
		if (admobBanner != null) {
			admobBanner.releaseBannerAd();
		}
	}
}
