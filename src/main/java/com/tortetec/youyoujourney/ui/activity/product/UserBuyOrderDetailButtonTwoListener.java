/*
 * Handles the second button on the buyer's order detail page. Only when its trimmed label equals
 * the cancel string resource does it open the confirm dialog for the current order number.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

class UserBuyOrderDetailButtonTwoListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailButtonTwoListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.getStringRes(R.string.dl_cancel).equals(this.activity.btn_two.getText().toString().trim())) {
            // false here, where the first button's delete path passes true.
            this.activity.showConfirmDialog(false, this.activity.trade.orderno);
        }
    }
}
