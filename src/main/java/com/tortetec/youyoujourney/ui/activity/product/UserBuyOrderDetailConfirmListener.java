package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * Confirm button of the order dialog. It dismisses first, then applies for a refund when
 * isRefundClick is true, otherwise cancels. orderNo is the order argument.
 */
class UserBuyOrderDetailConfirmListener implements DialogClickListener {
    final UserBuyOrderDetailActivity2 activity;
    final String orderNo;
    final boolean isRefundClick;

    UserBuyOrderDetailConfirmListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2, boolean isRefundClick, String orderNo) {
        this.activity = userBuyOrderDetailActivity2;
        this.isRefundClick = isRefundClick;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        if (!this.isRefundClick) {
            this.activity.cancelOrder(this.orderNo);
        } else {
            this.activity.applyRefund(this.orderNo);
        }
    }
}
