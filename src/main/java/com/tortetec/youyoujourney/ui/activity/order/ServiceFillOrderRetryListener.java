/*
 * Retry action of a fill-order dialog: it closes the dialog and reopens the start date picker so
 * the user can choose a date again.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 填写订单重试监听器
 */
class ServiceFillOrderRetryListener implements DialogClickListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderRetryListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        activity.showStartDateDialog();
    }
}
