/*
 * Handles the reply to UserInfoPresenter.editUserInfo. A readable body is passed as text to
 * showVerifyCodeSent, while a message callback or a read failure calls startCountdown on the view
 * instead.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;

class EditUserInfoSubscriber extends ProgressSubscriber<ResponseBody> {

    final UserInfoPresenter presenter;

    EditUserInfoSubscriber(UserInfoPresenter presenter, Context context, int msgId) {
        super(context, msgId);
        this.presenter = presenter;
    }

    @Override
    public void onMessage(String msg) {
        AppLog.debug("edit user info error:" + msg);
        presenter.getMvpView().startCountdown();
    }

    @Override
    public void onData(ResponseBody b) {
        try {
            // The body is read once and closed before the view is called; if reading throws, the
            // close is skipped and the catch branch runs.
            String text = b.string();
            b.close();
            presenter.getMvpView().showVerifyCodeSent(text);
        } catch (IOException e) {
            e.printStackTrace();
            presenter.getMvpView().startCountdown();
        }
    }
}
