/*
 * Dismiss action of the coupon clear dialog that closes the dialog and leaves the selection screen
 * open.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 优惠券取消监听器
 */
class SelectDiscountDismissListener implements DialogClickListener {
    private final SelectDiscountActivity activity;

    SelectDiscountDismissListener(SelectDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
