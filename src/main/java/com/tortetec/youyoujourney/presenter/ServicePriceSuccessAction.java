/*
 * Shows a loaded service price and then hides loading. A null result is treated as a data error
 * and shows the error view with a retry listener.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AccompanyPriceBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class ServicePriceSuccessAction implements Action1<AccompanyPriceBean> {

    final ServicePricePresenter presenter;

    ServicePriceSuccessAction(ServicePricePresenter presenter) {
        this.presenter = presenter;
    }

    public void onPriceLoaded(AccompanyPriceBean accompanyPriceBean) {
        if (accompanyPriceBean != null) {

            presenter.getMvpView().showAccompanyPrice(accompanyPriceBean);
            // Loading stays visible until the price has been shown. The null branch shows the
            // error view without calling hideLoading.
            presenter.getMvpView().hideLoading();
        } else {
            presenter.getMvpView().showError(AppUtils.getStringRes
                (R.string.error_data), presenter.createRetryListener());
        }
    }

    @Override
    public void call(AccompanyPriceBean accompanyPriceBean) {
        onPriceLoaded(accompanyPriceBean);
    }
}
