/*
 * Row click handler created by CouponAdapter.bindHolder: it passes the view, the position captured
 * at bind time and the coupon stored in the view's tag to the adapter's CouponClickCallback.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final int position;

    CouponClickListener(CouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onCouponClick(v, position, (CouponlistEntity) v.getTag());
    }
}
