/*
 * Error callback for a ServicePricePresenter request: it logs the throwable, resets the view's
 * prices, then shows a loading error with an empty message and code 1.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class LoadingErrorAction implements Action1 {

    final ServicePricePresenter presenter;

    LoadingErrorAction(ServicePricePresenter servicePricePresenter) {
        this.presenter = servicePricePresenter;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable throwable) {
        AppLog.log("throwable:" + throwable);
        // Prices are reset before the error is shown, in the same order that LoadingResultAction
        // uses on its path.
        presenter.getMvpView().resetPrices();
        presenter.getMvpView().showLoadingError("", 1);
    }
}
