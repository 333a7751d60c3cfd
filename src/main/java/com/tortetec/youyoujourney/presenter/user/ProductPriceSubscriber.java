/*
 * Receives the parsed price list for ProductPricePresenter.loadPrice and hands it to the view as
 * remote data.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class ProductPriceSubscriber extends Subscriber<ProductPriceBean> {
    final ProductPricePresenter presenter;

    ProductPriceSubscriber(ProductPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // An RxJava stream ends with either onCompleted or onError, so the loading indicator is
        // hidden here only after success. Failures go to the presenter's error view with retry.
        presenter.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.showPriceError();
    }

    @Override
    public void onNext(ProductPriceBean productPriceBean) {
        onPriceLoaded(productPriceBean);
    }

    public void onPriceLoaded(ProductPriceBean bean) {
        AppLog.debug("---get price success---" + bean.toString());
        presenter.getMvpView().setDataFromRemoteSource(bean);
    }
}
