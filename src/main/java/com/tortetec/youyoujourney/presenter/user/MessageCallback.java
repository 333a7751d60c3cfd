/*
 * Success callback for UserAccountPresenter2.sendWithCallback that passes the raw response text to
 * the view as a success under the request type given at construction. It is paired with
 * RegisterErrorCallback for stream errors.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.functions.Action1;

class MessageCallback implements Action1<ResponseBody> {

    final UserAccountPresenter2 presenter;
    final int requestType;

    MessageCallback(UserAccountPresenter2 presenter, int requestType) {
        this.presenter = presenter;
        this.requestType = requestType;
    }

    public void handleResponse(ResponseBody responseBody) {
        try {
            String msg = responseBody.string();
            AppLog.debug("--get Message---" + msg);
            presenter.getMvpView().showLoadingSuccess(msg, requestType);
        } catch (IOException e) {
            e.printStackTrace();
            // Read failures use the req_failed text, the same text RegisterErrorCallback shows, so
            // both failure paths look alike to the view.
            presenter.getMvpView().showLoadingError(AppUtils.getStringRes(R.string.req_failed), requestType);
        }
    }

    @Override
    public void call(ResponseBody responseBody) {
        this.handleResponse(responseBody);
    }
}
