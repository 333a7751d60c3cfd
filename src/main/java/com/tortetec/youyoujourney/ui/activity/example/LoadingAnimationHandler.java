/*
 * Drives a loading caption on the title example activity that updates once per second. Each
 * message queues the next one and rewrites tv_notify_data with a trail of dots that grows and then
 * resets.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class LoadingAnimationHandler extends Handler {
    final TitleExampleActivity activity;

    LoadingAnimationHandler(TitleExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The next message is queued before anything else, so nothing in this handler ends the
        // cycle.
        activity.handler.sendEmptyMessageDelayed(0, 1000);
        String dots = "";
        // templateCount % 5 gives 0 to 4 dots, so counts 0, 1, 2, 3, 4, 5 show 0, 1, 2, 3, 4, 0
        // dots.
        for (int i = 0; i < activity.templateCount % 5; i++) {
            dots += ".";
        }
        activity.templateCount++;
        if (activity.tv_notify_data == null) {
            activity.tv_notify_data = (TextView) activity.findViewById(R.id.tv_notify_data);
        }
        activity.tv_notify_data.setText("实例加载中" + dots);
    }
}
