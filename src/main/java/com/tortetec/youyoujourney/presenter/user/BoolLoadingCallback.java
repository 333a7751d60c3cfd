/*
 * Success callback for a ProductDetailPresenter job that emits a Boolean: it deletes the
 * compressor's temp files, then shows success or error on the view with the stored requestType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class BoolLoadingCallback implements Action1<Boolean> {

    final ProductDetailPresenter presenter;
    final int requestType;

    BoolLoadingCallback(ProductDetailPresenter presenter, int requestType) {
        this.presenter = presenter;
        this.requestType = requestType;
    }

    public void handleResult(final Boolean b) {
        // Temp files are removed before the view is told, whichever way the flag points;
        // ThrowableLoadingCallback does the same on error.
        presenter.imageCompressor.deleteTempFiles();
        AppLog.debug("boolean  : " + b);
        if (b) {
            presenter.getMvpView().showLoadingSuccess("", requestType);
        } else {
            presenter.getMvpView().showLoadingError("", requestType);
        }
    }



    public void call(Boolean b) {
        this.handleResult(b);
    }
}
