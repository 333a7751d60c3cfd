/*
 * Success callback for UserAccountPresenter2.queryInfo that hands the typed UserRegisterResult
 * straight to the view's setDataFromRemoteSource; errors go through UserInfoErrorHandler instead.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserRegisterResult;

import rx.functions.Action1;

class UserDataCallback implements Action1<UserRegisterResult> {

    final UserAccountPresenter2 presenter;

    UserDataCallback(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleResult(UserRegisterResult result) {
        presenter.getMvpView().setDataFromRemoteSource(result);
    }

    @Override
    public void call(UserRegisterResult userRegisterResult) {
        this.handleResult(userRegisterResult);
    }
}
