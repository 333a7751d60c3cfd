/*
 * Turns a login result into the enabled state of the view's login control.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserLoginResult;

import rx.functions.Action1;

class LoginStatusAction implements Action1<UserLoginResult> {

    final RegisterPresenter presenter;

    LoginStatusAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(UserLoginResult result) {
        // A null result counts as a failure, and only status 1 enables login; any other value
        // disables it.
        if (result != null && result.status == 1) {
            presenter.getMvpView().setLoginEnabled(true);
        } else {
            presenter.getMvpView().setLoginEnabled(false);
        }
    }
}
