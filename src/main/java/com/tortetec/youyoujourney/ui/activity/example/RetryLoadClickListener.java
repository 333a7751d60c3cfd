/*
 * Lets the user retry fetching examples by tapping the notice text, but only while it shows the
 * retry prompt. The tap restarts the loading-dots handler and calls requestExamples.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final TitleExampleActivity activity;

    RetryLoadClickListener(TitleExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("点击重新获取示例".equals(activity.tv_notify_data.getText().toString())) {
            activity.handler.sendEmptyMessage(0);
            activity.requestExamples();
        }
    }
}
