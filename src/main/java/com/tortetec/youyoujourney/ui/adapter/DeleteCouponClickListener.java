/*
 * Click handler for a coupon row's delete control. It only opens the confirmation dialog; nothing
 * is deleted until that dialog is confirmed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;

class DeleteCouponClickListener implements View.OnClickListener {

    final DiscountCouponAdapter adapter;
    final CouponlistEntity coupon;

    DeleteCouponClickListener(DiscountCouponAdapter adapter, CouponlistEntity coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteConfirm(coupon);
    }
}
