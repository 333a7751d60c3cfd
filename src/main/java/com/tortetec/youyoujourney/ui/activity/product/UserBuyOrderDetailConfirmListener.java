package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * Confirm button of the order dialog. It dismisses first, then applies for a refund when flag is
 * true, otherwise cancels. text is the order argument.
 */
class UserBuyOrderDetailConfirmListener implements DialogClickListener {
    final UserBuyOrderDetailActivity2 activity;
    final String text;
    final boolean flag;

    UserBuyOrderDetailConfirmListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2, boolean z, String str) {
        this.activity = userBuyOrderDetailActivity2;
        this.flag = z;
        this.text = str;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        if (!this.flag) {
            this.activity.cancelOrder(this.text);
        } else {
            this.activity.applyRefund(this.text);
        }
    }
}
