/*
 * After dismissing a payment dialog, opens the order detail screen for the activity's current
 * order. It passes the product name, the order id, a timestamp and a product type code.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.product.UserBuyOrderDetailActivity2;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 支付订单跳转监听器
 */
class PayOrderNavigateListener implements DialogClickListener {
    private final PayOrderActivity activity;

    PayOrderNavigateListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, UserBuyOrderDetailActivity2.class);
        // Milliseconds are divided down to whole seconds and sent as a string, so 12345 ms becomes
        // "12".
        long l = System.currentTimeMillis() / 1000;
        intent.putExtra("order", activity.productName);
        intent.putExtra("current_time", l + "");
        intent.putExtra("pid", activity.orderId);
        // The type is "2" for a service order and "1" otherwise.
        intent.putExtra("type", activity.isService ? "2" : "1");
        activity.startActivity(intent);
    }
}
