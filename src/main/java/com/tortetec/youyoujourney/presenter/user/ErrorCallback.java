/*
 * Error callback for UserAccountPresenter2.checkStatus: logs the throwable and shows the
 * check_network string with request type -1, the same pair StatusCallback uses when the body
 * cannot be read.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class ErrorCallback implements Action1<Throwable> {


    final UserAccountPresenter2 presenter;

    ErrorCallback(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleError(Throwable e) {
        AppLog.debug("error:" + e);
        presenter.getMvpView().showLoadingError(AppUtils.getStringRes(R.string.check_network), -1);
    }

    @Override
    public void call(Throwable throwable) {
        this.handleError(throwable);
    }
}
