/*
 * Bridges native code to a payment SDK: static methods start charges and the exit, menu and share
 * flows through the PaymentJoy instance for payInstance, and results come back through native
 * callbacks. The constructor must run first, since it sets the static instance and activity and
 * calls PaymentJoy.onCreate.
 */
package com;

import android.app.Activity;
import android.util.Log;

import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

public class Payment  implements PaymentCb{
	public static Activity actInstance;
	public static Payment payInstance;

	public static int priceID=0;

	public static void unlockGameFromCocos2d()
	{

		Log.e("Payment", "unlockGameFromCocos2d");

		// Unlocking is charged as item 1, and priceID keeps the last item id requested.
		priceID=1;
		PaymentJoy.getInstance(payInstance).startCharge(new
				PaymentParam(1));
	}

	public static void bugGoldFromCocos2d(int typeID)
	{

		Log.e("Payment", "bugGoldFromCocos2d");

		priceID=typeID;

		PaymentJoy.getInstance(payInstance).startCharge(new PaymentParam((int)typeID));

	}

	public static void exitGameFromCocos2d()
	{

		// Only the Runnable path notifies the native layer, through exitGameOK.
		PaymentJoy.getInstance(payInstance).preExitGame(actInstance, new
				Runnable(){
					@Override
					public void run() {

						// 通知原生层退出游戏
						Payment.exitGameOK();
					}
				});

	}

	public static void getGameMusicFromCocos2d()
	{
		if(PaymentJoy.isMusicon()){

			musicOpen();

		}else{

			musicClose();
		}

	}

	public static void showMoreGame()
	{
		// 显示更多游戏
		PaymentJoy.getInstance(payInstance).preEntryMenu(actInstance);
	}

	public static void preEntryShare(String adpoint)
	{
		PaymentJoy.getInstance(payInstance).preEntryShare(actInstance, "", "", adpoint, null);
	}

	//购买成功
	private static native void paySuccess();
	//购买失败
	private static native void payFail();
	private static native void musicOpen();
	private static native void musicClose();
	private static native void unlockSuccess();
	private static native void unlockFail();
	private static native void exitGameOK();
	private static native void exitGameCancel();


	public Payment(Activity act){

		payInstance=this;
		actInstance=act;

		PaymentJoy.onCreate(actInstance);

	}


	@Override

	public void PaymentResult(int cberrno, String[] cberrstr) {

		// A code of 1 counts as success; every other value, including 0, is reported as failure,
		// and cberrstr is not read.
		if(1==cberrno){


			paySuccess();


		}else{

			payFail();
		}
	}

}
