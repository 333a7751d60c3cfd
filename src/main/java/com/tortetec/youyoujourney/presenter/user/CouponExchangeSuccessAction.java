/*
 * Receives the mapped response text of a successful coupon exchange, hides the loading dialog and
 * passes the text to the view with code 0.
 */
package com.tortetec.youyoujourney.presenter.user;

import rx.functions.Action1;

class CouponExchangeSuccessAction implements Action1<String> {
    final CouponExchangePresenter presenter;

    CouponExchangeSuccessAction(CouponExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String msg) {
        onExchangeSuccess(msg);
    }

    public void onExchangeSuccess(String msg) {
        presenter.getMvpView().hideLoading();
        presenter.getMvpView().showLoadingSuccess(msg, 0);
    }
}
