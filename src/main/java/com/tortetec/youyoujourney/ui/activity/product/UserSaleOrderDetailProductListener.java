/*
 * Opens the detail page of the order's product from the seller side, passing the TradeEntity's
 * type and pid to AppUtils.openProductDetail.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.domain.OrderDetailBean.TradeEntity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class UserSaleOrderDetailProductListener implements View.OnClickListener {
    final UserSaleOrderDetailActivity2 activity;
    final TradeEntity entity;

    UserSaleOrderDetailProductListener(UserSaleOrderDetailActivity2 userSaleOrderDetailActivity2, TradeEntity tradeEntity) {
        this.activity = userSaleOrderDetailActivity2;
        this.entity = tradeEntity;
    }
    @Override
    public void onClick(View view) {
        // Uses the entity given at construction, not a value read from the activity at click time.
        AppUtils.openProductDetail(this.entity.type, this.entity.pid);
    }
}
