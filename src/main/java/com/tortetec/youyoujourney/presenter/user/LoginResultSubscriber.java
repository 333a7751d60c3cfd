/*
 * Parses the reply to RegisterPresenter.submitForm as a UserLoginResult and shows it on the view
 * when status is 1, otherwise a login error.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppUtils;

import okhttp3.ResponseBody;

class LoginResultSubscriber extends ProgressSubscriber<ResponseBody> {

    final RegisterPresenter presenter;

    LoginResultSubscriber(RegisterPresenter presenter, Context context, String msg) {
        super(context, msg);
        this.presenter = presenter;
    }

    @Override
    public void onMessage(String msg) {
        presenter.getMvpView().showLoginError(AppUtils.getStringRes(R.string.em_retry));
    }

    @Override
    public void onData(ResponseBody b) {
        try {
            // Stored on the presenter before parsing so the catch block can inspect the raw text;
            // if reading throws, lastResponse keeps the value from an earlier reply, if any.
            presenter.lastResponse = b.string();
            b.close();
            final UserLoginResult userLoginResult = new Gson().fromJson(presenter.lastResponse, UserLoginResult.class);
            // An empty body makes Gson return null, so this read throws and the catch path picks
            // the message.
            if (userLoginResult.status == 1) {//登录成功
                presenter.getMvpView().showLoginResult(userLoginResult);
            } else {//登录失败

                presenter.getMvpView().showLoginError(AppUtils.getStringRes(R.string.em_retry));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String failMsg = "";
            // When parsing fails, fixed texts are chosen by substrings of the raw reply, checked
            // in this order; anything else falls back to em_retry.
            if (!TextUtils.isEmpty(presenter.lastResponse) && presenter.lastResponse.contains("不存在")) {
                failMsg = "用户名不存在，快快去注册吧！";
            } else if (!TextUtils.isEmpty(presenter.lastResponse) && presenter.lastResponse.contains("密码不正确")) {
                failMsg = "您的密码有点问题，再试一次吧";
            } else {
                failMsg = AppUtils.getStringRes(R.string.em_retry);
            }
            presenter.getMvpView().showLoginError(failMsg);
        }
    }
}
