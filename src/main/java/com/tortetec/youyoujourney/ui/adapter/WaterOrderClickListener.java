/*
 * Opens the order detail screen for an account statement entry that carries an order number.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserAccountBean;
import com.tortetec.youyoujourney.ui.activity.product.UserSaleOrderDetailActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

class WaterOrderClickListener implements View.OnClickListener {

    final UserAccountDetailFragmentAdapter adapter;
    final UserAccountBean.WaterlistEntity entity;

    WaterOrderClickListener(UserAccountDetailFragmentAdapter adapter, UserAccountBean.WaterlistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // A null entity, or one with an empty order number, ignores the click, so statement rows
        // without an order open nothing.
        if (entity == null || TextUtils.isEmpty(entity.orderno)) {
            return;
        }

        Intent intent = new Intent(AppUtils.getAppContext(), UserSaleOrderDetailActivity2.class);
        // The detail screen receives the number under the 'orderNo' extra, and the app context
        // starts it through startIntentSafely.
        intent.putExtra("orderNo", entity.orderno);
        AppUtils.startIntentSafely(intent);
    }
}
