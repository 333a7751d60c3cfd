/*
 * Confirm action of a payment dialog: the dialog is dismissed first, and then the activity's
 * payment flow starts through onPayClick.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 支付订单确认监听器
 */
class PayOrderConfirmListener implements DialogClickListener {
    private final PayOrderActivity activity;

    PayOrderConfirmListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        activity.onPayClick();
    }
}
