/*
 * Lets callers on any thread request a toast, a two-button dialog, a vibration or a web page. Each
 * public method packs its argument into a Bundle, tags the Message with a code and posts it to a
 * handler, which does the UI work on the handler's thread using the activity saved in a static
 * field. The dialog buttons report back through native callbacks. The last constructed instance
 * replaces both static fields, and rtnInstance returns it.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.Talbevia.Island.gameSuper.chaskdndf.R;

public class CCDialog {
	public static Activity actInstance;
	public static CCDialog dlgInstance; 
	 
	 
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that runs the CCDialog constructor, and that thread must have one.
	 */
	MyHandler myHandler ;
	public CCDialog(Activity act)
	{
		actInstance=act;
		dlgInstance=this;
		myHandler= new MyHandler();
	}

	public static Object rtnInstance()
	{
		return dlgInstance;
	}
    //显示网站
	public void showWeb(String url)
	{
		Log.e("test", "showMessage");
		Message message = new Message();
		Bundle b = new Bundle();
		b.putString("url", url);
		message.setData(b);
		// Code 3 makes the handler open this URL with a VIEW intent.
		message.what = 3;
		myHandler.sendMessage(message);
	}
	// 显示提示消息
	public void showMessage(String message)
	{
		Log.e("test", "showMessage");
	    
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("text", message);
		msg.setData(b);
		msg.what = 0;
		myHandler.sendMessage(msg);
	}
	
	// 根据传过来的标题和信息弹出对话框
	public void showDialog(String title, String message)
	{
		Log.e("test", "showDialog");
	    
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("title", title);
		b.putString("message", message);
		msg.setData(b);
		msg.what = 1;
		myHandler.sendMessage(msg);
	}

	// 根据传过来的毫秒数使手机震动
	public void runVibrator(int milliseconds)
	{
		 Log.e("test", String.valueOf(milliseconds));
		
		Message msg = new Message();
		Bundle b = new Bundle();
		// The duration travels as text and is parsed back with Integer.valueOf in the handler.
		b.putString("milliseconds", String.valueOf(milliseconds));
		msg.setData(b);
		msg.what = 2;
		myHandler.sendMessage(msg);
		
	}

	private static native void nativeOnOK();
	private static native void nativeOnCancel();
	
	
	class MyHandler extends Handler 
	{ 
	  public MyHandler() {} 
	  public MyHandler(Looper L) {
		  super(L);
	  } 
	  // 子类覆盖此方法来接收数据 
	  @Override 
	  public void handleMessage(Message msg) 	
	  { 
	   	// The codes are tested one after another rather than with else; each message carries a
	   	// single code, so at most one branch runs.
	   	super.handleMessage(msg);
		// 如果收到的类型是0
		if (msg.what == 0)
		{
			String message = msg.getData().getString("text");
	     	//  新建一个居中显示的长时消息框,参数为text
			Toast toast = Toast.makeText(actInstance, message, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
		// 如果接收到的类型是1
		if(msg.what == 1)
		{
			// 从消息中取出标题和信息内容
			Bundle b = msg.getData();
			String title = b.getString("title");
			String message = b.getString("message");
		 
			// The positive button calls nativeOnOK and the negative button calls nativeOnCancel;
			// dismissing the dialog without a button, such as with Back, calls neither.
			new AlertDialog.Builder(actInstance)
			// 弹出框标题
			.setTitle(title)
			// 弹出框信息
			.setMessage(message)
			// 弹出框确定按钮的显示，并添加按钮点击事件
			.setPositiveButton(actInstance.getString(R.string.ok_button), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					nativeOnOK();
				}
			})
			// 弹出框取消按钮的显示，并添加取消点击事件
			.setNegativeButton(actInstance.getString(R.string.can_button), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					nativeOnCancel();
				}
			})
			.show();
	  
		}
	
		//   如果接收到的类型是2
		if(msg.what == 2)
		{
			// 从消息中取出震动时间
		     String millisText = msg.getData().getString("milliseconds");
		     // 将信息转化成数字
		     int milliseconds = Integer.valueOf(millisText);

		    Vibrator vib = (Vibrator) actInstance.getSystemService(Context.VIBRATOR_SERVICE);
			// 使手机震动milliseconds时间
		    vib.vibrate(milliseconds);
		}
		// 如果接收到的类型是3
		if(msg.what == 3)
		{
			// 从消息中取出url字符串地址
			String url = msg.getData().getString("url");
			// android选择浏览器显示网页
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			// Android picks the app that handles this URI; if none is available, startActivity
			// throws ActivityNotFoundException.
			actInstance.startActivity(intent);
		}
		
	  } // end of handleMessage() 
	}
}
