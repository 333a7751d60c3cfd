/*
 * Wraps one Alipay PayTask.pay call as an RxJava source: it builds the task on the presenter's
 * PayOrderActivity, emits the returned result string once, then completes.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.alipay.sdk.app.PayTask;

import rx.Observable;
import rx.Subscriber;

class AliPayObservable implements Observable.OnSubscribe<String> {
    final PayPresenter presenter;
    final String payParams;

    AliPayObservable(PayPresenter pp, String s){
        presenter = pp;
        payParams = s;
    }
    @Override
    public void call(Subscriber<? super String> subscriber) {
        PayTask payTask = new PayTask(presenter.activity);
        String resultParams = payTask.pay(payParams, true);
        subscriber.onNext(resultParams);
        subscriber.onCompleted();
    }
}
