/*
 * Subscriber for MessagePresenter.readMessage that only logs: it writes the response body, or the
 * error, to AppLog and never calls the view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class MessageLogSubscriber extends Subscriber {

    final MessagePresenter presenter;

    MessageLogSubscriber(MessagePresenter messagePresenter) {
        this.presenter = messagePresenter;
    }

    @Override
    public void onNext(Object o) {
        logResponse((ResponseBody) o);
    }

    public void logResponse(ResponseBody responseBody) {
        try {
            // The body is read once into the log line; if reading throws IOException, it is
            // printed instead and nothing is logged.
            AppLog.log("deal msg ---" + responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLog.log("---deal error----" + e);
    }

    @Override
    public void onCompleted() {

    }
}
