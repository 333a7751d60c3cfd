/*
 * Dialog button handler that only dismisses the dialog it receives and takes no action on the
 * order.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class UserBuyOrderDetailDismissListener implements DialogClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailDismissListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }
    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
