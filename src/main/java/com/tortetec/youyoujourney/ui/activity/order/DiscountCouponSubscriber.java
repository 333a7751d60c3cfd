/*
 * Filters a coupon response from an Rx stream against the order total and hands the result to the
 * presenter's view. A failure reports an unsuccessful load. A success reports a successful load,
 * removes coupons from the response's list in place, and shows what remains.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;

/**
 * 优惠券订阅者
 */
class DiscountCouponSubscriber extends Subscriber {
    private final ServiceOrderPresenter presenter;
    private final String sum;

    DiscountCouponSubscriber(ServiceOrderPresenter presenter, String sum) {
        this.presenter = presenter;
        this.sum = sum;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            presenter.getMvpView().onCouponLoaded(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        filterCoupons((DiscountBean) o);
    }

    public void filterCoupons(DiscountBean list) {
        presenter.getMvpView().onCouponLoaded(true);
        List<DiscountBean.CouponlistEntity> couponlist = list.datas.couponlist;
        for (ListIterator<DiscountBean.CouponlistEntity> iterator = couponlist.listIterator(); iterator.hasNext(); ) {
            DiscountBean.CouponlistEntity next = iterator.next();
            // A coupon stays only when the total reaches its maxsum: a total of 80 against a
            // maxsum of 100 removes it, while 100 against 100 keeps it.
            if (CommonUtils.parseDoubleSafe(sum) < CommonUtils.parseDoubleSafe(next.maxsum)) {
                // Removing through the iterator trims the response's own list without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        presenter.getMvpView().showCouponList(couponlist);
    }
}
