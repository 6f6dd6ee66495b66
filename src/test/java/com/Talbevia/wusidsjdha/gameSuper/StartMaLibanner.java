/*
 * A runnable start rather than a check: with ShadowLog streaming to standard output, it launches
 * MaLibanner, prints its top content view, then destroys it so the teardown logs show too.
 */
package com.Talbevia.wusidsjdha.gameSuper;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start command: launches MaLibanner under Robolectric, prints the app's log, destroys it. */
@RunWith(RobolectricTestRunner.class)
public class StartMaLibanner {
	@Test
	public void start() {
		// Set before launching, so every start-up log line reaches the console.
		ShadowLog.stream = System.out;
		ActivityController<MaLibanner> controller = Robolectric.buildActivity(MaLibanner.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		System.out.println("MaLibanner created, showing " + content.getChildAt(0));
		controller.destroy();
		System.out.println("MaLibanner destroyed");
	}
}
