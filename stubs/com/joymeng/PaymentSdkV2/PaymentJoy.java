// Stand-in for the payment SDK com.joymeng.PaymentSdkV2 (billing, not rebuilt here). Every charge
// is answered unpaid unless a test sets chargeAnswer to 1; the music setting is musicOn. Menu and
// share calls only log their arguments under the tag "PaymentJoy".
package com.joymeng.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

public class PaymentJoy {
	private static final String TAG = "PaymentJoy";
	private static PaymentJoy sInstance = null;

	/** The code every charge answers: 1 is paid, any other unpaid. Only a test sets it. */
	public static int chargeAnswer = 0;
	/** The SDK's music setting. Only a test changes it. */
	public static boolean musicOn = true;

	private PaymentCb mCallback;

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate " + activity);
	}

	public static PaymentJoy getInstance(PaymentCb callback) {
		if (sInstance == null)
			sInstance = new PaymentJoy();
		sInstance.mCallback = callback;
		return sInstance;
	}

	public static boolean isMusicon() {
		return musicOn;
	}

	public void startCharge(PaymentParam param) {
		Log.i(TAG, "startCharge " + param.chargeId);
		mCallback.PaymentResult(chargeAnswer, new String[] { chargeAnswer == 1 ? "paid" : "unpaid" });
	}

	public void preExitGame(Activity activity, Runnable onExit) {
		Log.i(TAG, "preExitGame");
		onExit.run();
	}

	public void preEntryMenu(Activity activity) {
		Log.i(TAG, "preEntryMenu " + activity);
	}

	public void preEntryShare(Activity activity, String title, String content, String adpoint, Object callback) {
		Log.i(TAG, "preEntryShare " + activity + " " + title + " " + content + " " + adpoint + " " + callback);
	}
}
