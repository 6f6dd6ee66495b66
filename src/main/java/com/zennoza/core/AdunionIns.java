/*
 * Lazily created singleton that wraps one JoyAd and one JoyBannerAd for an activity and forwards
 * show, close, resume and prize calls to them. Banner work is posted to the activity's UI thread.
 * Position changes are tracked so the banner is set up again only when needed. DestroyAd releases
 * everything and clears the static instance, so the next GetInstance builds a new wrapper around
 * the activity it is given.
 */
package com.zennoza.core;

import android.app.Activity;

import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.promote.prize.JoyPrizeFrame;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;

public class AdunionIns {
	private static AdunionIns mInstanceAdunion = null;
	
	private JoyAd mAd=null;
	private Activity mAdAct=null;
	private boolean mIsBannerInited=false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	
	private JoyBannerAdPosition mShowPosition=JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mInitBanner=false;
	
	private AdunionIns(Activity act){
		if (!mIsAdInit) {
			mIsAdInit = true;
			if (mAd==null)
				mAd = new JoyAd();
			mAdAct=act;
			// initAd stores the activity inside JoyAd, and JoyAd's later show and network checks
			// depend on it.
			mAd.initAd(mAdAct);
			if (mBanner==null)
				mBanner = new JoyBannerAd();
		}

	}
	
	// 禁止生成多个实例，只能通过下面的方法取得实例
	public static AdunionIns GetInstance(Activity act){

		// The activity is used only when the instance is first created; later calls return the
		// existing one and ignore their argument.
		if (mInstanceAdunion == null)
			mInstanceAdunion = new AdunionIns(act);

		return mInstanceAdunion;
	}
	
	public void InitAds(){
	}
	
	public void ShowBannerAd(JoyBannerAdPosition pos){
		// A new position sets mInitBanner, so the UI-thread task calls initBannerAd again, and
		// JoyBannerAd then releases the old banner and builds one at the new position.
		if (!mShowPosition.equals(pos))//去掉原广告
		{
			mInitBanner = true;
		}
		mShowPosition = pos;//添加新广告
		
		mAdAct.runOnUiThread(new Runnable() {  
		    @Override  
		    public void run() {  
		    	// The banner initialises on the first show or after a position change. Resetting
		    	// the flags lets later shows reuse it. DestroyAd may have released it first.
		    	if (mBanner != null && (!mIsBannerInited || mInitBanner))
				{
		    		mBanner.initBannerAd(mAdAct,mShowPosition);
		    		mIsBannerInited=true;
		    		mInitBanner = false;
		    	}
				if (mBanner != null && mInstanceAdunion != null)
					mBanner.showBannerAd();
		    }  
		});  
	}
	
	
	public void ShowPrize(int position,JoyPrizeCallback callback, boolean dragable){
		JoyPrizeFrame.getInstance(mAdAct).show(position,callback,dragable);
	}
	
	public void ClosePrize(){
		JoyPrizeFrame.destroyInstance();
	}

	public void CloseBannerAd(){
		if (mBanner != null && mInstanceAdunion != null)
			mBanner.closeBannerAd();
	}
	
	public void ShowAds(String adpoint){
		if (mInstanceAdunion != null && mAd != null)
			mAd.showAd(adpoint);
	}
	
	public void ResumeAd(){
		if (mInstanceAdunion != null && mAd != null)
			mAd.resumeAd(mAdAct);
	}
	
	public void DestroyAd(){
		// Each release runs only while the instance is live. Every field is then reset to its
		// starting value, including the static instance, so later calls on this object find
		// mInstanceAdunion null and skip the ad objects.
		if (mInstanceAdunion != null&&mAd != null)
			mAd.destroyAd();
		if (mInstanceAdunion != null && mBanner != null)
			mBanner.destroyBannerAd();
		JoyPrizeFrame.destroyInstance();
		mInstanceAdunion = null;
		mAdAct=null;
		mIsBannerInited=false;
		mShowPosition=JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd=null;
		mIsAdInit = false;
	}
	
	public boolean haveSupportAd(){
		// Builds a bare JoyAd without initAd if none exists, so the answer depends on the activity
		// that some JoyAd last stored.
		if (mAd==null)
			mAd = new JoyAd();
		return mAd.haveSupportAd();
	}
	public int getSwitchTime(){
		if (mAd==null)
			mAd = new JoyAd();
		return mAd.getSwitchTime();
	}
	public int getProps(String propsName){
		// Only the name gaincoins is handled; any other name, or a missing JoyAd, gives 0, and a
		// null name throws.
		if(propsName.equals("gaincoins")){
			if(mAd!=null){
				return mAd.getProps();
			}
		}
			return 0;
	}
}
