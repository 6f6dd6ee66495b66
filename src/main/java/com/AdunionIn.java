/*
 * Forwards ad requests from the game to the Adunion instance obtained for the stored activity,
 * except InitAds, which goes through AdunionIns. The constructor stores itself in a static field
 * that GetInstance returns, so GetInstance yields null until one object has been built, and each
 * new object replaces the last.
 */
package com;

import android.app.Activity;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;
import com.ltad.core.Adunion;

public class AdunionIn 
{
	public static AdunionIn mInstanceAdunion = null;
	private JoyAd mAd = null; // / < 广告控制
	private Activity mAdAct = null; // / < 当前activity
	private boolean mIsBannerInited = false; // / < banner是否初始化
	private JoyBannerAd mBanner = null; // / < banner接口
	private boolean mIsAdInit = false; // / < 广告是否初始化
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_MID_BOTTOM;
	private boolean mInitBanner = false;
	private int[] mBannerPosition = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	
	public AdunionIn(Activity act) 
	{
		mInstanceAdunion = this;
		this.mAdAct = act;
	} 
	public static Object GetInstance()
	{
		return mInstanceAdunion;
	}
	
	public void InitAds() 
	{
		AdunionIns.GetInstance(mAdAct).InitAds();
	}
	
	public void ShowProps() 
	{
		
	}
	/**
	 * iPosition is one-based: 1 selects mBannerPosition[0], so only 1 through 9 are valid and any
	 * other value throws ArrayIndexOutOfBoundsException.
	 */
	public void ShowBannerAd(int iPosition)
	{
		Adunion.getInstance(mAdAct).showBannerAd(mBannerPosition[iPosition-1]);
	}
	
	public void CloseBannerAd()
	{
		Adunion.getInstance(mAdAct).closeBannerAd();
	}
	
	/**
	 * Interstitial ad points pass their own name to showInterstitialAd, while gamemore and
	 * gamescore open a link instead; an unmatched name does nothing and a null one throws
	 * NullPointerException.
	 */
	public void ShowFullAds(String adpoint) 
	{
		if (adpoint.equals("gamestart")) 
		{
			Adunion.getInstance(mAdAct).showInterstitialAd(adpoint);
		}
		if (adpoint.equals("gamepause")) 
		{
			Adunion.getInstance(mAdAct).showInterstitialAd(adpoint);
		}
		if (adpoint.equals("gamegift")) 
		{ 
			Adunion.getInstance(mAdAct).showInterstitialAd(adpoint);
		}
		if (adpoint.equals("gameexit")) 
		{
			Adunion.getInstance(mAdAct).showInterstitialAd(adpoint);
		}
		if (adpoint.equals("gamemore")) 
		{
			Adunion.getInstance(mAdAct).linkTo("moregame");
		}
		if (adpoint.equals("gamescore")) 
		{
			Adunion.getInstance(mAdAct).linkTo("gamescore");
		}
	}
	
	public void DestroyAd()
	{
		Adunion.getInstance(mAdAct).destroyBannerAd();
	}
	
	public void showPrize(){
		
	}
	
	public void closePrize(){
		
	}
	
	private static native void nativePaySuccess(int payId);
}
