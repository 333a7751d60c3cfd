/*
 * Back button click handler that routes to the activity's onBackPressed, so it follows the same
 * path as the system back key.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

/**
 * 返回点击监听器
 */
class ServiceFillOrderBackListener implements View.OnClickListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderBackListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
