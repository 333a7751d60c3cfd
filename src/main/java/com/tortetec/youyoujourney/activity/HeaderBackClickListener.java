/*
 * Finishes the given activity when the title bar back button it is set on is clicked.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回键：关闭页面
 */
class HeaderBackClickListener implements View.OnClickListener {

    final Activity activity;

    HeaderBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
