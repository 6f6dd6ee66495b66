/*
 * Two helpers: a random UUID per install, kept in private preferences, and a fire-and-forget HTTP
 * request made on its own new thread.
 */
package com.zennoza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class JoyCommonTools {
	private static final String TAG = "JoyCommonTools";

	/** This install's id, made on the first call and kept in the "joy_ad_config" preferences. */
	public static String getUuid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("joy_ad_config", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned and every
			// later call reads the same value.
			sp.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	/** Sends a request with method to url off the main thread; a failure is only logged. */
	public static void noticeServer(final String url, final String method) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method);
					// getResponseCode sends the request and waits for the reply; the status is
					// only logged.
					Log.i(TAG, "notice " + url + ": " + conn.getResponseCode());
					conn.disconnect();
				} catch (Exception e) {
					Log.e(TAG, "notice " + url + " failed", e);
				}
			}
		}).start();
	}
}
