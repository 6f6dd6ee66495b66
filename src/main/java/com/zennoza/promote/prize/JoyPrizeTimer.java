/*
 * Keeps one process-wide prize view, inflated once and laid over the activity's content with
 * FrameLayout gravity. show adds the view on its first call and afterwards only moves it. destroy
 * clears the singleton and removes the view on the UI thread, so the next getInstance builds a
 * fresh holder.
 */
package com.zennoza.promote.prize;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Talbevia.Island.gameSuper.chaskdndf.R;

/**
 * <p>The prize view, shown on the activity at a position given as a Gravity value.</p>
 */
public class JoyPrizeTimer {

	private static JoyPrizeTimer mJoyPrizeTimer = null;

	private Activity activity;

	private View mPrizeView;

	private JoyPrizeTimer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The first caller's activity is kept, and later arguments are ignored until destroy clears
	 * the instance.
	 */
	public static JoyPrizeTimer getInstance(Activity activity) {
		if (mJoyPrizeTimer == null) {
			mJoyPrizeTimer = new JoyPrizeTimer(activity);
		}
		return mJoyPrizeTimer;
	}

	/** Shows the prize view at position, or moves it there. */
	public void show(int position) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, position);
		if (mPrizeView == null) {
			mPrizeView = activity.getLayoutInflater().inflate(R.layout.joyfwres_prize_timer, null);
			activity.addContentView(mPrizeView, params);
		} else {
			mPrizeView.setLayoutParams(params);
		}
	}

	public void destroy() {
		mJoyPrizeTimer = null;
		if (mPrizeView == null)
			return;
		// Copied and cleared before posting, so a later show inflates a new view rather than
		// moving one that is being removed.
		final View prizeView = mPrizeView;
		mPrizeView = null;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) prizeView.getParent()).removeView(prizeView);
			}
		});
	}
}
