/*
 * Pairs each banner position with the FrameLayout gravity that places the banner view.
 */
package com.zennoza.unions;

import android.view.Gravity;

/**
 * Where a banner stands on the screen, as a gravity.
 */
public enum JoyBannerAdPosition {
	POS_LEFT_TOP(Gravity.LEFT | Gravity.TOP),
	POS_MID_BOTTOM(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

	public final int gravity;

	JoyBannerAdPosition(int gravity) {
		this.gravity = gravity;
	}
}
