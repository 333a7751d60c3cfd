/*
 * Handles the dismiss action of a fill-order loading dialog by closing the dialog passed in, with
 * nothing else done.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 填写订单取消监听器
 */
class FillOrderDismissListener implements DialogClickListener {
    private final FillOrderActivity activity;

    FillOrderDismissListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
