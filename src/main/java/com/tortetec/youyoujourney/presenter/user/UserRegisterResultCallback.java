/*
 * Success callback for UserInfoPresenter.fetchUserInfo that passes the typed UserRegisterResult to
 * the view's showUserRegister; failures are handled by UserInfoErrorCallback.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserRegisterResult;

import rx.functions.Action1;

class UserRegisterResultCallback implements Action1<UserRegisterResult> {

    final UserInfoPresenter presenter;

    UserRegisterResultCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(UserRegisterResult userRegisterResult) {
        presenter.getMvpView().showUserRegister(userRegisterResult);
    }

    @Override
    public void call(UserRegisterResult userRegisterResult) {
        this.handleResult(userRegisterResult);
    }
}
