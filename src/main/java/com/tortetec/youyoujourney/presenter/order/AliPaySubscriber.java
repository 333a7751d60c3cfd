/*
 * Handles the server's Alipay order response: onNext hands its data to PayPresenter.startAliPay,
 * which signs it and starts the payment, and onCompleted then tells the view to finish the payment
 * step.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.tortetec.youyoujourney.domain.ALiPayBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class AliPaySubscriber extends Subscriber<ALiPayBean> {
    final PayPresenter presenter;

    AliPaySubscriber(PayPresenter pp){
        presenter = pp;
    }
    @Override
    public void onCompleted() {
        presenter.getMvpView().finishPayment();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("error:" + e);
    }

    @Override
    public void onNext(ALiPayBean aLiPayBean) {
        presenter.startAliPay(aLiPayBean.data);
    }
}
