/*
 * Robolectric tests of MaLibanner's start-up and teardown: the bridge singletons and GL view it
 * sets up, screen broadcasts reaching the native hooks only while it lives, and a lock query that
 * follows the keyguard. logs is shared with the other test classes to read, in order, what was
 * logged under one tag.
 */
package com.Talbevia.wusidsjdha.gameSuper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.AdunionIn;
import com.CCDialog;
import com.Payment;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaLibannerTest {
	/** The messages logged under tag; the native library stand-in logs under "cocos2dcpp". */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void startCreatesBridgesAndGlView() throws Exception {
		ActivityController<MaLibanner> controller = Robolectric.buildActivity(MaLibanner.class).setup();
		MaLibanner activity = controller.get();
		assertEquals(activity, CCDialog.actInstance);
		assertNotNull(CCDialog.rtnInstance());
		assertEquals(activity, Payment.actInstance);
		// The payment SDK's onCreate must be the first thing logged under its tag.
		assertTrue(logs("PaymentJoy").get(0).startsWith("onCreate"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Reads GLSurfaceView's private mEGLConfigChooser by reflection; non-null shows a config
		// chooser was set during start-up, since Cocos2dxGLSurfaceView's constructor sets none.
		Field chooser = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
		chooser.setAccessible(true);
		assertNotNull(chooser.get(content.getChildAt(0)));

		controller.destroy();
		// Destroying the activity destroys the banner, yet AdunionIn's instance stays available.
		assertTrue(logs("Adunion").contains("destroyBannerAd"));
		assertNotNull(AdunionIn.GetInstance());
	}

	@Test
	public void screenBroadcastsReachNativeHooksUntilDestroy() {
		ActivityController<MaLibanner> controller = Robolectric.buildActivity(MaLibanner.class).setup();
		Context context = controller.get();
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// Broadcasts are delivered through the main looper, so it is idled before the log is read.
		shadowOf(context.getMainLooper()).idle();
		List<String> expected = List.of("nativeOnScreenOff", "nativeOnScreenOn", "nativeOnUserPresent");
		assertEquals(expected, logs("cocos2dcpp"));

		controller.destroy();
		// After destroy the receiver is gone, so this broadcast must add nothing to the log.
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(context.getMainLooper()).idle();
		assertEquals(expected, logs("cocos2dcpp"));
	}

	@Test
	public void screenLockedFollowsKeyguard() {
		MaLibanner activity = Robolectric.buildActivity(MaLibanner.class).setup().get();
		KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		// The static query takes no context, yet it follows the shadow keyguard both ways: locked,
		// then unlocked.
		shadowOf(keyguard).setKeyguardLocked(true);
		assertTrue(MaLibanner.getIsScreenLocked());
		shadowOf(keyguard).setKeyguardLocked(false);
		assertFalse(MaLibanner.getIsScreenLocked());
	}
}
