/*
 * Error callback for UserInfoPresenter.fetchUserInfo: logs the throwable and calls startCountdown
 * on the view, the same reaction EditUserInfoSubscriber has to its failures.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class UserInfoErrorCallback implements Action1<Throwable> {

    final UserInfoPresenter presenter;

    UserInfoErrorCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleError(Throwable e) {
        AppLog.debug("get userother info error:" + e);
        presenter.getMvpView().startCountdown();
    }



    @Override
    public void call(Throwable throwable) {
        this.handleError(throwable);
    }
}
