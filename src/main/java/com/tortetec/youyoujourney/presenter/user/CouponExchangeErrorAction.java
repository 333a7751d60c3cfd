/*
 * Ends a failed coupon exchange by logging the error, hiding the loading dialog and reporting to
 * the view through showLoadingSuccess with a null message.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class CouponExchangeErrorAction implements Action1<Throwable> {
    final CouponExchangePresenter presenter;

    CouponExchangeErrorAction(CouponExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onExchangeError(throwable);
    }

    public void onExchangeError(Throwable error) {
        AppLog.debug("request error : " + error);
        presenter.getMvpView().hideLoading();
        // Code -1 marks the failure; the success path passes 0 with the response text.
        presenter.getMvpView().showLoadingSuccess(null, -1);
    }
}
