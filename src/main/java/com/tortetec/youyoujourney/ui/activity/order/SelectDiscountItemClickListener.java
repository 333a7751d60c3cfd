/*
 * Handles a tap on a coupon in the selection list. The tapped coupon is either returned to the
 * caller or, when it is the coupon already in use, the user is asked whether to clear it.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.ui.adapter.CouponClickCallback;

/**
 * 优惠券项点击监听器
 */
class SelectDiscountItemClickListener implements CouponClickCallback {
    private final SelectDiscountActivity activity;

    SelectDiscountItemClickListener(SelectDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponClick(View refView, int position, DiscountBean.CouponlistEntity coupon) {
        // A tap on the coupon whose code matches the last chosen one opens the clear confirmation
        // instead of selecting it again. With no last code, any tap selects.
        if (!TextUtils.isEmpty(activity.discountPresenter.getLastCoding())) {
            if (coupon.code.equals(activity.discountPresenter.getLastCoding())) {
                activity.confirmClear();
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("sum", coupon.sum);
        data.putExtra("coding", coupon.code);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
