/*
 * Handles a failed coupon list request by logging it and showing the presenter's empty state, so a
 * failed load looks like a load with no coupons.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class CouponErrorAction implements Action1<Throwable> {

    final CouponListPresenter presenter;

    CouponErrorAction(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleRequestError(Throwable throwable) {
        AppLog.debug("request error : " + throwable);
        presenter.showEmptyState();
    }

    @Override
    public void call(Throwable throwable) {
        handleRequestError(throwable);
    }
}
