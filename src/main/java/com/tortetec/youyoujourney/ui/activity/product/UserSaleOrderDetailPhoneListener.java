/*
 * Checks that the captured trade entity and its buyer mobile are present. It then stores the
 * mobile on the seller order activity and asks the activity to check phone permission.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean.TradeEntity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class UserSaleOrderDetailPhoneListener implements View.OnClickListener {
    final UserSaleOrderDetailActivity2 activity;
    final TradeEntity entity;

    UserSaleOrderDetailPhoneListener(UserSaleOrderDetailActivity2 userSaleOrderDetailActivity2, TradeEntity tradeEntity) {
        this.activity = userSaleOrderDetailActivity2;
        this.entity = tradeEntity;
    }
    @Override
    public void onClick(View view) {
        // entity is tested for null first so buyer is not read on a null entity. A null or empty
        // buyer mobile also shows the data error toast.
        if (this.entity == null || TextUtils.isEmpty(this.entity.buyer.mobile)) {
            this.activity.showToast(AppUtils.getStringRes(R.string.operation_data_error));
            return;
        }
        // Set before checkPhonePermission, so the activity's phone field already holds this number
        // when that call runs.
        this.activity.phone = this.entity.buyer.mobile;
        this.activity.checkPhonePermission();
    }
}
