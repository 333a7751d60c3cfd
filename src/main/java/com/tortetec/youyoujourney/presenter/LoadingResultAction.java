/*
 * Success callback for a ServicePricePresenter request that emits a Boolean. It resets the view's
 * prices and then shows success for true or an error for false, each with an empty message and
 * code 1.
 */
package com.tortetec.youyoujourney.presenter;

import rx.functions.Action1;

class LoadingResultAction implements Action1 {

    final ServicePricePresenter presenter;

    LoadingResultAction(ServicePricePresenter servicePricePresenter) {
        this.presenter = servicePricePresenter;
    }

    @Override
    public void call(Object o) {
        // A null emission passes this cast but throws NullPointerException when unboxed at the if
        // below.
        handleLoadingResult((Boolean) o);
    }

    public void handleLoadingResult(Boolean result) {
        presenter.getMvpView().resetPrices();
        if (result) {
            presenter.getMvpView().showLoadingSuccess("", 1);
        } else {
            presenter.getMvpView().showLoadingError("", 1);
        }
    }
}
