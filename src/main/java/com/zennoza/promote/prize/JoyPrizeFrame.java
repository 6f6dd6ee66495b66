/*
 * Process-wide singleton for the prize window. Creating it sends a launch notice with the device
 * uuid to a server read from the joy_ad_config preferences. show posts work to the UI thread,
 * which builds a JoyPrizeTimer if needed and shows it at the stored position. The chained setters
 * store the position and callback and return the current singleton. destroy tears down the timer
 * and clears the static reference, so a later getInstance creates a new frame and sends the notice
 * again.
 */
package com.zennoza.promote.prize;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zennoza.utils.JoyCommonTools;

/**
 * <p>
 * 联运SDK任务框架
 * </p>
 */
public class JoyPrizeFrame {

	private static final String TAG = "JoyPrizeFrame";
	private static final String VERSION = "promote-sdk-v2.0.0";

	private Activity activity;

	private static JoyPrizeFrame mJoyPrizeFrame = null;

	private JoyPrizeTimer mJoyPrizeTimer;

	private int mPosition = 0;

	private JoyPrizeCallback mJoyPrizeCallback;

	private JoyPrizeFrame(Activity activity){

		Log.i(TAG, ">>>>>>>>>> Create 'JoyPrizeFrame' <<<<<<<<<<");
		Log.i(TAG, "SDK VERSION: " + VERSION);

		this.activity = activity;

		// A notice_server preference replaces the built-in default, and the path and uuid query
		// are appended to whichever value is used.
		String server = activity.getSharedPreferences("joy_ad_config", Context.MODE_PRIVATE).getString("notice_server", "http://203.0.113.10:8003");
		JoyCommonTools.noticeServer(server + "/index.php?b=game_launch&uuid=" + JoyCommonTools.getUuid(this.activity), "GET");

	}


	/**
	 * <p>返回一个唯一的实例</p>
	 */
	public static JoyPrizeFrame getInstance(Activity activity) {
		if(mJoyPrizeFrame == null) {
			mJoyPrizeFrame = new JoyPrizeFrame(activity);
		}
		return mJoyPrizeFrame;
	}

	/**
	 * <p>销毁已有的实例，没有时不创建</p>
	 */
	public static void destroyInstance() {
		if(mJoyPrizeFrame != null) {
			mJoyPrizeFrame.destroy();
		}
	}

	/**
	 * <p>
	 * 显示联运框架及模块UI
	 * </p>
	 */
	public void show() {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// destroy clears activity, but a queued runnable still holds this object, so this
				// check stops it from building a timer afterwards.
				if(activity == null){ // destroy ran before this
					return;
				}
				if(mJoyPrizeTimer == null){
					mJoyPrizeTimer = JoyPrizeTimer.getInstance(activity);
				}
				mJoyPrizeTimer.show(mPosition);
				
			}
		});
	}

	/**
	 * <p>销毁所有联运SDK相关资源</p>
	 */
	public void destroy() {
		if(mJoyPrizeTimer != null){
			mJoyPrizeTimer.destroy();
			mJoyPrizeTimer = null;
		}
		// Clearing the static reference makes the next getInstance build a new frame instead of
		// reusing this one.
		mJoyPrizeFrame = null;
		activity = null;
		mPosition = 0;
		mJoyPrizeCallback = null;
		Log.i(TAG, "Destory complete");
	}

	/**
	 * <p>设置位置和打赏通知后显示</p>
	 * @param position 窗体显示位置
	 * @param callback 打赏通知接口
	 * @param isDragable 当前未使用
	 */
	public void show(int position,JoyPrizeCallback callback,boolean isDragable) {
		this.mPosition = position;
		this.mJoyPrizeCallback = callback;
		show();
	}

	/**
	 * <p> 设置弹窗位置 </p>
	 * @param position 弹窗位置
	 * @return 返回框架单例
	 */
	public JoyPrizeFrame setPosition(int position){

		this.mPosition = position;

		// Returns the static field rather than this object, so after destroy the chained result is
		// null.
		return mJoyPrizeFrame;
	}

	/**
	 * <p>
	 * 设置用户打赏回调接口
	 * </p>
	 * @param callback 由应用提供的联运打赏回调接口，参照{@link com.zennoza.promote.prize.JoyPrizeCallback}
	 * @return 返回框架单例
	 */
	public JoyPrizeFrame setPrizeCallback(JoyPrizeCallback callback){

		this.mJoyPrizeCallback = callback;

		return mJoyPrizeFrame;
	}

	/**
	 * <p>
	 * 可否拖动设置，当前不生效
	 * </p>
	 * @param canMove 未使用
	 * @return 返回框架单例
	 */
	public JoyPrizeFrame setDragable(boolean canMove){

		return mJoyPrizeFrame;
	}

	public JoyPrizeCallback getJoyPrizeCallback(){

		return mJoyPrizeCallback;
	}
}
