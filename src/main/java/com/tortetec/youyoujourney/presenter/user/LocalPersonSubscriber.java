/*
 * Receives the LocalPersonClass from LocalPersonPresenter.bindAccount and forwards it to
 * setDataFromRemoteSource, hiding the loading indicator when the stream completes or fails.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class LocalPersonSubscriber extends Subscriber<LocalPersonClass> {

    final LocalPersonPresenter presenter;

    LocalPersonSubscriber(LocalPersonPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(LocalPersonClass localPersonClass) {
        AppLog.debug("--localPersonClass---loadSuccess--");
        presenter.getMvpView().setDataFromRemoteSource(localPersonClass);
    }

    @Override
    public void onCompleted() {
        presenter.getMvpView().hideLoading();
    }



    @Override
    public void onError(Throwable e) {
        AppLog.debug("localPersonClass ---" + e);
        presenter.getMvpView().hideLoading();
        // On error the view receives null, so setDataFromRemoteSource must accept null as the
        // failure case.
        presenter.getMvpView().setDataFromRemoteSource(null);
    }

    @Override
    public void onNext(LocalPersonClass localPersonClass) {
        this.handleResult(localPersonClass);
    }
}
