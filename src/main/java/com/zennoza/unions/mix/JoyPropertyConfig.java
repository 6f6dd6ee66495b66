/*
 * Loads assets/joy_config.properties into a Properties object once per process and answers every
 * lookup from it.
 */
package com.zennoza.unions.mix;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's default ad configuration, read once from assets/joy_config.properties.
 */
public class JoyPropertyConfig {
	private static final String TAG = "JoyPropertyConfig";
	private static final String CONFIG_FILE = "joy_config.properties";
	private static JoyPropertyConfig mInstance = null;

	private Properties mDefaultConf = new Properties();

	private JoyPropertyConfig(Context context) {
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			mDefaultConf.load(in);
		} catch (IOException e) {
			Log.e(TAG, "cannot read " + CONFIG_FILE, e);
		}
	}

	/**
	 * Only the first caller's context loads the file; later contexts are ignored.
	 */
	public static JoyPropertyConfig getInstance(Context context) {
		if (mInstance == null)
			mInstance = new JoyPropertyConfig(context);
		return mInstance;
	}

	/** The value of key in the default configuration, or null. */
	public String getDefultConf(String key) {
		return mDefaultConf.getProperty(key);
	}
}
