/*
 * Checks that the order and its contact mobile are present before asking the buyer order activity
 * to check phone permission. If either is missing, it shows an error toast instead.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class UserBuyOrderDetailPhoneListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailPhoneListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }
    @Override
    public void onClick(View view) {
        // trade is tested for null first so trade.local is not read on a null trade. A null or
        // empty mobile also shows the toast.
        if (this.activity.trade == null || TextUtils.isEmpty(this.activity.trade.local.mobile)) {
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "信息异常，请稍候再试");
        } else {
            this.activity.checkPhonePermission();
        }
    }
}
