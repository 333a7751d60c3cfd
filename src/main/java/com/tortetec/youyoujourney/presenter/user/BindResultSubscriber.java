/*
 * Turns the reply to LocalPersonPresenter.uploadFiles into a success or error call on the view,
 * both with type 1, by testing the body text with CommonUtils.isSuccess.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

class BindResultSubscriber extends ProgressSubscriber<ResponseBody> {

    final LocalPersonPresenter presenter;

    BindResultSubscriber(LocalPersonPresenter presenter, Context context, String msgId) {
        super(context, msgId);
        this.presenter = presenter;
    }

    @Override
    public void onMessage(String msg) {
        // The msg text is ignored; the view always gets an empty message with type 1.
        presenter.getMvpView().showLoadingError("", 1);
    }

    @Override
    public void onData(ResponseBody result) {
        // Stays null if reading the body throws, and is then still passed to isSuccess.
        String msg = null;
        try {
            msg = result.string();
            result.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (CommonUtils.isSuccess(msg)) {
            presenter.getMvpView().showLoadingSuccess("", 1);
        } else {
            presenter.getMvpView().showLoadingError("", 1);
        }
    }
}
