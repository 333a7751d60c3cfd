/*
 * Delivers a raw response body for ProductPricePresenter.submitAndLoad. The body text goes to the
 * view's showLoadingSuccess; a stream error or an unreadable body goes to showLoadingError. Both
 * carry the caller's request code.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class PriceLoadSubscriber extends Subscriber<ResponseBody> {
    final ProductPricePresenter presenter;
    final String errorHint;
    final int requestCode;

    PriceLoadSubscriber(ProductPricePresenter presenter, String errorHint, int requestCode) {
        this.presenter = presenter;
        this.errorHint = errorHint;
        this.requestCode = requestCode;
    }


    /**
     * Nothing to do on completion; each outcome is reported from onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("----loadPriceError----" + e.toString());
        presenter.getMvpView().showLoadingError(errorHint, requestCode);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        parseResponse(responseBody);
    }

    public void parseResponse(final ResponseBody response) {
        try {
            // Reading the body consumes it, so it is read once and the text reused for the log and
            // the view.
            String msg = response.string().toString();
            AppLog.debug("----loadSuccess---" + msg);
            presenter.getMvpView().showLoadingSuccess(msg, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
            presenter.getMvpView().showLoadingError(errorHint, requestCode);
        }
    }
}
