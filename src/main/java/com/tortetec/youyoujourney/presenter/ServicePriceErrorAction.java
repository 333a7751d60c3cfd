/*
 * Handles a failed service price request by logging it and showing the generic data error on the
 * view. The error comes with a fresh retry listener that reloads the price when clicked.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class ServicePriceErrorAction implements Action1<Throwable> {

    final ServicePricePresenter presenter;

    ServicePriceErrorAction(ServicePricePresenter presenter) {
        this.presenter = presenter;
    }

    public void onPriceError(Throwable throwable) {
        AppLog.debug("exception:" + throwable);
        presenter.getMvpView().showError(AppUtils.getStringRes
            (R.string.error_data), presenter.createRetryListener());
    }

    @Override
    public void call(Throwable throwable) {
        onPriceError(throwable);
    }
}
