/*
 * Subscriber for the auth-code request started by UserAccountPresenter2.sendAuthCode. It only
 * logs: the body text on success and the throwable on error. It never updates the view.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

class AuthCodeSubscriber extends Subscriber<ResponseBody> {

    final UserAccountPresenter2 presenter;

    AuthCodeSubscriber(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(ResponseBody responseBody) {
        try {
            // string() consumes the body, so this is its only read; an IOException while reading
            // is printed and otherwise dropped.
            AppLog.debug("---sendAuthCode success--" + responseBody.string().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("--sendAuthCode Error--" + e);
    }



    @Override
    public void onNext(ResponseBody responseBody) {
        this.handleResponse(responseBody);
    }
}
