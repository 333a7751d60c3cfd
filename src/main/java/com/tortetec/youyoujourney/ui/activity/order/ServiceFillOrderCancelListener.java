/*
 * Cancel action of a service fill-order dialog that only dismisses the dialog passed to it.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 填写订单取消监听器
 */
class ServiceFillOrderCancelListener implements DialogClickListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderCancelListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
