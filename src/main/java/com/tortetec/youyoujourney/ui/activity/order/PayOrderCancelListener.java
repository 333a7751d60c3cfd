/*
 * Cancel action of a payment dialog that only closes the dialog it is handed.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 支付订单取消监听器
 */
class PayOrderCancelListener implements DialogClickListener {
    private final PayOrderActivity activity;

    PayOrderCancelListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
