/*
 * Reports the outcome of a UserAccountPresenter binding request to its view under the request type
 * given at construction. A readable body is passed on as the success message, while a message
 * callback or an unreadable body becomes an empty error.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;

class BindingSubscriber extends ProgressSubscriber<ResponseBody> {

    final UserAccountPresenter presenter;
    final int requestType;

    BindingSubscriber(UserAccountPresenter presenter, Context context, int msgId, int requestType) {
        super(context, msgId);
        this.presenter = presenter;
        this.requestType = requestType;
    }

    @Override
    public void onMessage(String msg) {
        AppLog.debug("---binding error message--" + msg.toString());
        // Exceptions from reaching the view are caught and printed, so a failing view does not
        // propagate out of onMessage.
        try {
            presenter.getMvpView().showLoadingError("", requestType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onData(ResponseBody result) {
        try {
            String msg = result.string().toString();
            AppLog.debug("---binding message---" + msg);
            presenter.getMvpView().showLoadingSuccess(msg, requestType);
        } catch (IOException e) {
            e.printStackTrace();
            // Read failures are reported under the same requestType, so the view gets one result
            // call per response either way.
            presenter.getMvpView().showLoadingError("", requestType);
        }
    }
}
