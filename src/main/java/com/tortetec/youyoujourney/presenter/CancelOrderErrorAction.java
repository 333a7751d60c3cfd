/*
 * Handles a failed cancel or delete order request by sending "fail" to the order view, the same
 * signal the success handler sends for an unsuccessful reply.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.account.VerifyDataView;

import rx.functions.Action1;

class CancelOrderErrorAction implements Action1<Throwable> {
    final OrderDetailPresenter presenter;

    CancelOrderErrorAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

        presenter.getMvpView().startVerify();
        ((VerifyDataView) presenter.getMvpView()).getDataFromLocalSource("fail");

    }
}
