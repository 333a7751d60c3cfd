/*
 * Receives the single result string from AliPayObservable and passes it unchanged to the view's
 * setPayMoney; errors are only logged, and completion unsubscribes this subscriber.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class PayResultSubscriber extends Subscriber<String> {
    final PayPresenter presenter;

    PayResultSubscriber(PayPresenter pp){
        presenter = pp;
    }
    @Override
    public void onCompleted() {
        this.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("error:" + e);
    }

    @Override
    public void onNext(String s) {
        presenter.getMvpView().setPayMoney(s);
    }
}
