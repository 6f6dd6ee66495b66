/*
 * A full-screen ad activity that shows its launch intent's "buttonValue" extra in a centred
 * white-on-blue TextView; a tap finishes it. Through JoyAdAdapter it counts as the ad on screen
 * from creation to destroy.
 */
package com.zennoza.unions.ads;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The in-house full-screen ad for the ad point in the extra "buttonValue". Its network content is
 * not part of this build: it shows a plain placeholder naming the ad point, and a tap closes it.
 */
public class JoyAdJoymeng extends JoyAdAdapter {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate records this activity as the showing ad before the view is built.
		super.onCreate(savedInstanceState);
		TextView placeholder = new TextView(this);
		placeholder.setText(getIntent().getStringExtra("buttonValue"));
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0, 90, 160));
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing leads to JoyAdAdapter.onDestroy, which frees the slot for the next ad.
				finish();
			}
		});
		setContentView(placeholder);
	}
}
