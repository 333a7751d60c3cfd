/*
 * Handles the reply to MessagePresenter.dealMessages. It reads the raw body, logs it, and sends 0
 * to the ResultCodeView when CommonUtils.isRequestSuccess accepts the body, or -1 when it does
 * not. A transport error also sends -1.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.ResultCodeView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class MessageDealSubscriber extends Subscriber {

    final MessagePresenter presenter;

    MessageDealSubscriber(MessagePresenter messagePresenter) {
        this.presenter = messagePresenter;
    }

    @Override
    public void onNext(Object o) {
        handleDealResponse((ResponseBody) o);
    }

    public void handleDealResponse(ResponseBody responseBody) {
        String result = null;
        try {
            // If reading the body throws IOException, it is printed and result stays null, and
            // that null then goes to the success check.
            result = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.log("deal msg ---" + result);
        if (CommonUtils.isRequestSuccess(result)) {
            ((ResultCodeView) presenter.getMvpView()).showResultCode(0);
        } else {
            ((ResultCodeView) presenter.getMvpView()).showResultCode(-1);
        }
    }

    @Override
    public void onError(Throwable e) {
        ((ResultCodeView) presenter.getMvpView()).showResultCode(-1);
        // The view is updated before the error is logged, so a failing view call stops the log
        // line.
        AppLog.log("---deal error----" + e);
    }

    @Override
    public void onCompleted() {

    }
}
