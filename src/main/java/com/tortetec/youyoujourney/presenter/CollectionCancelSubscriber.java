/*
 * Handles the server's reply to CollectionPresenter.cancelCollection. The raw body is read as a
 * string, logged and passed to CommonUtils.isRequestSuccess. A rejected reply or a transport error
 * calls userCollectionCancelError(0) on the CollectionView, and a successful reply makes no view
 * call.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.CollectionView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class CollectionCancelSubscriber extends Subscriber {

    final CollectionPresenter presenter;

    CollectionCancelSubscriber(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    @Override
    public void onNext(Object o) {
        handleCancelResponse((ResponseBody) o);
    }

    public void handleCancelResponse(ResponseBody responseBody) {
        String result = null;
        try {
            // If reading the body throws IOException, the exception is printed and result stays
            // null, and that null is what the success check receives.
            result = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.log("---operation success---" + result);
        if (!CommonUtils.isRequestSuccess(result)) {
            ((CollectionView) presenter.getMvpView()).userCollectionCancelError(0);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged, then reported to the view with the same code 0 that a rejected
        // reply gets.
        AppLog.log("---operation error---" + e);
        ((CollectionView) presenter.getMvpView()).userCollectionCancelError(0);
    }

    @Override
    public void onCompleted() {

    }
}
