/*
 * Forwards the typed RegisterResult from UserInfoPresenter.register to showRegisterResult. A
 * message callback instead shows the user_check_failed text through showRegisterError, ignoring
 * the message itself.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.RegisterResult;
import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppUtils;

class RegisterResultSubscriber extends ProgressSubscriber<RegisterResult> {

    final UserInfoPresenter presenter;

    RegisterResultSubscriber(UserInfoPresenter presenter, Context context, int msgId) {
        super(context, msgId);
        this.presenter = presenter;
    }

    @Override
    public void onData(RegisterResult registerResult) {
        presenter.getMvpView().showRegisterResult(registerResult);
    }



    @Override
    public void onMessage(String msg) {
        presenter.getMvpView().showRegisterError(AppUtils.getStringRes(R.string.user_check_failed));
    }
}
