/*
 * Opens the detail page of the product an order was bought for, handing the trade's type and pid
 * to AppUtils.openProductDetail.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;

class UserBuyOrderDetailProductListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailProductListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openProductDetail(this.activity.trade.type, this.activity.trade.pid);
    }
}
