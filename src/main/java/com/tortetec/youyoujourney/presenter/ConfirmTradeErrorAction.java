/*
 * Handles a transport-level failure of the trade confirmation request the same way as an
 * unsuccessful reply: it logs the error and shows code -1.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class ConfirmTradeErrorAction implements Action1<Throwable> {
    final OrderDetailPresenter presenter;

    ConfirmTradeErrorAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        AppLog.debug("request error : " + throwable);
        presenter.getMvpView().startVerify();
        presenter.getMvpView().showLoadingError("", -1);

    }
}
