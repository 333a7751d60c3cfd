/*
 * Handles a failed third-party login request by logging the throwable and showing the view a fixed
 * ask-to-retry message instead of the error's own text.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class ThirdLoginErrorAction implements Action1<Throwable> {

    final RegisterPresenter presenter;


    ThirdLoginErrorAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        AppLog.debug("third platform login error :" + throwable);
        presenter.getMvpView().showLoginError("请求错误，请稍后重试！");
    }
}
