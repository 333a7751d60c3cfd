/*
 * Passes the payment result code from a received broadcast to the activity. An intent without
 * repCode is treated as code 1, the same as in PayOrderPayResultReceiver.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付结果接收器
 */
class PayOrderResultReceiver extends BroadcastReceiver {
    private final PayOrderActivity activity;

    PayOrderResultReceiver(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("repCode", 1);
        activity.handlePayCode(code);
    }
}
