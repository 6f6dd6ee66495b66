/*
 * Ad entry point that keeps the current activity in a static field and turns an ad point name into
 * an activity launch. Two names open a fixed web address in a browser, two open this app's store
 * page, and every other name starts JoyAdJoymeng with the name as an extra. initAd must run before
 * showAd or getProps, since both use that activity. getProps also limits coin rewards with a
 * timestamp kept in the joy_ad_config preferences.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdJoymeng;
import com.zennoza.unions.mix.JoyCommonFunc;
import com.zennoza.unions.mix.JoyPropertyConfig;

public class JoyAd {
	protected static final String TAG = "JoyAd";
	private static final String VERSION="zennoza-v2.0.0-cp";
	private static final boolean IS_DEMO = true;

	// 当前使用的Activity对象
	private static Activity activity = null;
	private String memoryAdType = null;
	private boolean isInitialized = false;
	private boolean isInitialing = false;

	public JoyAd() {
	}

	/**
	 * 初始化广告
	 */
	public void initAd(Activity mainActivity) {
		Log.i(TAG, "Current sdk version:"+VERSION);
		activity = mainActivity;
		isInitialized = true;
		isInitialing = false;
	}

	/**
	 * 广告显示方法
	 */
	public void showAd(String buttonValue) {
		Log.w(TAG, "Display ad type: "+buttonValue);
		Intent intent;
		
		// equals is called on the literal, so a null name falls through to the last branch instead
		// of throwing.
		if ("gamedefault".equals(buttonValue) || "gamemore".equals(buttonValue)) {
			String str1 = "http";
			String str2 = "://list.gamebox";
			String str3 = "site.example/android?language=en&tag=mobappbox";
			String tmpString = str1 + str2 + str3;
			Uri uri = Uri.parse(tmpString);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			Log.w("JoyAd", buttonValue);
			Log.i(TAG, "Uri: "+uri.toString());
			
			
		} else if("gamedetail".equals(buttonValue) || "gamescore".equals(buttonValue)){
			// The URI is built from this app's package name, so the store opens this app's own
			// listing.
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			Log.w("JoyAd", buttonValue);
			Log.i(TAG, "Uri: "+uri.toString());
		}else {
			// The name reaches JoyAdJoymeng under the extra key buttonValue.
			Intent newIntent = new Intent(activity, JoyAdJoymeng.class);
			newIntent.putExtra("buttonValue", buttonValue);
			activity.startActivity(newIntent);
		}
	}

	/**
	 * 恢复广告，当前为空实现
	 */
	public void resumeAd(Activity mAdAct) {
	}

	/**
	 * 销毁广告
	 */
	public void destroyAd() {
		JoyAdAdapter.releaseAd();
		isInitialized = false;
		isInitialing = false;
		memoryAdType = null;
		activity = null;
		Log.i(TAG, "release ad");
	}

	public boolean haveSupportAd() {
		// With no network, support is reported as false without asking the adapter.
		if (JoyCommonFunc.isNetworkAvaliable(activity)) {
			return JoyAdAdapter.haveSupportAd();
		}
		return false;
	}

	public int getSwitchTime() {
		// Ten seconds, expressed in milliseconds.
		return 10 * 1000;
	}

	// 获得金币奖励
	public int getProps() {
		int rcoin=0;
		
		// Every call opens the gamemore page before any reward is decided.
		showAd("gamemore");
		SharedPreferences sp=activity.getSharedPreferences("joy_ad_config",Context.MODE_PRIVATE);
		long last_giveconis_time=sp.getLong("last_give_coins_time",0);
		
		//三分钟赠送一次金币
		if(System.currentTimeMillis()-last_giveconis_time>3*60*1000){
			sp.edit().putLong("last_give_coins_time",System.currentTimeMillis()).commit();
			String give_coins=JoyPropertyConfig.getInstance(activity).getDefultConf("props_give_conis_number");
			Log.e("JoyAd", give_coins+"");
			if(give_coins==null||give_coins.equals("")){
				// A missing or empty config value falls back to 1000, while a non-numeric value
				// makes parseInt throw NumberFormatException.
				give_coins="1000";
			}
			rcoin=Integer.parseInt(give_coins);
		}
		return rcoin;
	}
}
