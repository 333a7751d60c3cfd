/*
 * Confirm action of the coupon delete dialog: it closes the dialog, then passes the coupon
 * captured when the dialog was built to the adapter for removal.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class ConfirmDeleteListener implements DialogClickListener {

    final DiscountCouponAdapter adapter;
    final CouponlistEntity coupon;

    ConfirmDeleteListener(DiscountCouponAdapter adapter, CouponlistEntity coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(LoadingDialog dlg) {
        dlg.dismiss();
        adapter.deleteCoupon(coupon);
    }

}
