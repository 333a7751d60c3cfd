/*
 * Maps a coupon response into the list the coupon view shows. The list may start with the
 * presenter's placeholder card, followed by every coupon that has both maxsum and sum set.
 */
package com.tortetec.youyoujourney.presenter;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DiscountBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class CouponListMapFunc implements Func1<DiscountBean, List<DiscountBean.CouponlistEntity>> {

    final CouponListPresenter presenter;

    final boolean isRefresh;

    CouponListMapFunc(CouponListPresenter presenter, boolean canRefresh) {
        this.presenter = presenter;
        isRefresh = canRefresh;
    }

    public List<DiscountBean.CouponlistEntity> mapCoupons(DiscountBean bean) {
        List<DiscountBean.CouponlistEntity> couponlistEntities = new ArrayList<>();
        // On refresh, the index-0 placeholder goes in first, so the list always has at least one
        // item. CouponRefreshAction relies on this and treats a size of one as empty.
        presenter.addDefaultCoupon(couponlistEntities, isRefresh);

        for (DiscountBean.CouponlistEntity entity : bean.datas.couponlist) {
            if (entity == null || TextUtils.isEmpty(entity.maxsum) || TextUtils.isEmpty(entity
                .sum)) {
                // skip invalid coupon
                continue;
            } else {
                // Index 1 marks a real coupon, as opposed to the placeholder's 0.
                entity.index = 1;
                couponlistEntities.add(entity);
            }
        }
        return couponlistEntities;
    }

    @Override
    public List<DiscountBean.CouponlistEntity> call(DiscountBean bean) {
        return mapCoupons(bean);
    }
}
