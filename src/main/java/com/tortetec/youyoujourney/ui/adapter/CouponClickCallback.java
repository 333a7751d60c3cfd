/*
 * Receives the tapped coupon row's view, its bound position and the coupon read from that view's
 * tag.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;

public interface CouponClickCallback {
    void onCouponClick(View view, int position, CouponlistEntity coupon);
}
