/*
 * Subscribes to the raw login response and sends the reply to one of three view calls. The body
 * text is stored in the presenter's lastResponse so the failure path can still inspect it after
 * parsing fails. A parsed status of 1 shows the login result. A reply that cannot be parsed but
 * that CommonUtils.isUnregistered recognises saves the open id and token. Every other outcome,
 * including onMessage, shows the generic error string.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import okhttp3.ResponseBody;

class UserLoginSubscriber extends ProgressSubscriber<ResponseBody> {

    final RegisterPresenter presenter;
    final String openId;
    final String token;

    UserLoginSubscriber(RegisterPresenter presenter, Context context, String msg, String openId, String token) {
        super(context, msg);
        this.presenter = presenter;
        this.openId = openId;
        this.token = token;
    }

    @Override
    public void onMessage(String msg) {
        presenter.getMvpView().showLoginError(AppUtils.getStringRes(R.string.unkonwn_toast));
    }

    @Override
    public void onData(ResponseBody responseBody) {
        try {
            // The body can be read only once, so it is stored before parsing and the catch block
            // still has the text.
            presenter.lastResponse = responseBody.string();
            responseBody.close();
            Gson gson = new Gson();
            UserLoginResult loginResult = gson.fromJson(presenter.lastResponse, UserLoginResult.class);
            // A body that parses to null gives a null result, and the NullPointerException on this
            // line falls into the catch below.
            if (loginResult.status == 1) {
                presenter.getMvpView().showLoginResult(loginResult);
            } else {
                presenter.getMvpView().showLoginError(AppUtils.getStringRes(R.string.unkonwn_toast));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.debug("lastMessage:" + presenter.lastResponse);
            final String lastMessage = presenter.lastResponse;
            if (CommonUtils.isUnregistered(lastMessage)) {
                presenter.getMvpView().saveAccount(openId, token);
            } else {
                presenter.getMvpView().showLoginError(AppUtils.getStringRes(R.string.unkonwn_toast));
            }
        }
    }
}
