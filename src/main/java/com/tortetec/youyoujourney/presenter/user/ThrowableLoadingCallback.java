/*
 * Error counterpart of BoolLoadingCallback for ProductDetailPresenter: it deletes the compressor's
 * temp files first, logs the throwable, and shows an empty error under the stored requestType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class ThrowableLoadingCallback implements Action1<Throwable> {

    final ProductDetailPresenter presenter;
    final int requestType;

    ThrowableLoadingCallback(ProductDetailPresenter presenter, int requestType) {
        this.presenter = presenter;
        this.requestType = requestType;
    }

    public void handleError(final Throwable e) {
        presenter.imageCompressor.deleteTempFiles();
        AppLog.debug("throwable : " + e);
        presenter.getMvpView().showLoadingError("", requestType);
    }



    public void call(Throwable e) {
        this.handleError(e);
    }
}
