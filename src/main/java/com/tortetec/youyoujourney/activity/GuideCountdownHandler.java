/*
 * Runs the skip countdown: each message 0 shows the skip views, writes tickCountdown() plus "s跳过",
 * and queues the next message 0.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GuideCountdownHandler extends Handler {
	final GuideActivity activity;

	GuideCountdownHandler(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.skipText.setVisibility(View.VISIBLE);
			activity.skipLayout.setVisibility(View.VISIBLE);
			activity.skipText.setText(String.valueOf(activity.tickCountdown()) + "s跳过");
			// Rescheduling every 1200 ms keeps the loop alive until removeMessages(0) stops it.
			activity.handler.sendEmptyMessageDelayed(0, 1200);
		}
	}
}
