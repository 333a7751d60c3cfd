/*
 * Error callback for OrderAccountPresenter's zipped request; it runs if either request fails.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class OrderErrorAction implements Action1 {
    final OrderAccountPresenter presenter;

    OrderErrorAction(OrderAccountPresenter orderAccountPresenter) {
        this.presenter = orderAccountPresenter;
    }

    public void handleError(Throwable throwable) {
        // Logs the error before showFailure hides the loading state and shows a null account.
        AppLog.debug("---request error : " + throwable);
        presenter.showFailure();
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
