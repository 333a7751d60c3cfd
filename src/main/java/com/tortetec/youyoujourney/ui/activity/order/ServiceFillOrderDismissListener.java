/*
 * Dismiss action of a service fill-order dialog that closes the given dialog and leaves the
 * screen's state untouched.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 填写订单取消监听器
 */
class ServiceFillOrderDismissListener implements DialogClickListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderDismissListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
