/*
 * Skips the guide by stopping the countdown, opening MainActivity and closing the guide.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.MainActivity;

class GuideEnterClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideEnterClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Removing message 0 first stops GuideCountdownHandler from rescheduling itself after the
		// guide is gone.
		activity.handler.removeMessages(0);
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
