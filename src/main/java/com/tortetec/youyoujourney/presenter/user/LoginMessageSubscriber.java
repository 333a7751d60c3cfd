/*
 * Subscriber for LoginPresenter.login. It passes the raw response text to the view as a success,
 * or the caller-supplied message as an error, tagged with the caller's requestType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

class LoginMessageSubscriber extends Subscriber<ResponseBody> {

    final LoginPresenter presenter;
    final String message;
    final int requestType;

    LoginMessageSubscriber(LoginPresenter presenter, String message, int requestType) {
        this.presenter = presenter;
        this.message = message;
        this.requestType = requestType;
    }

    public void handleResponse(ResponseBody responseBody) {
        try {
            String string = responseBody.string();
            AppLog.debug("---msg---" + string.toString());
            presenter.getMvpView().showLoadingSuccess(string, requestType);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable body is reported with the same message as a stream error, so the view
            // cannot tell the two apart.
            presenter.getMvpView().showLoadingError(message, requestType);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---user_getInfo_error_" + e.toString());
        // The view call is guarded so an exception from the view during error handling is printed
        // instead of thrown from onError.
        try {
            presenter.getMvpView().showLoadingError(message, requestType);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        this.handleResponse(responseBody);
    }
}
