/*
 * Opens the seller's user detail page from the buyer's order detail, passing trade.sellerid as the
 * uid extra.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class UserBuyOrderDetailSellerListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailSellerListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", this.activity.trade.sellerid);
        // Built on the app context and started through AppUtils.startIntentSafely, not through the
        // activity itself.
        AppUtils.startIntentSafely(intent);
    }
}
