/*
 * Success callback for OrderAccountPresenter's zipped request: it takes the two-item list from
 * OrderAdZipFunc and shows the account and the ad in the view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;
import com.tortetec.youyoujourney.ui.view.OrderAdView;

import java.util.List;

import rx.functions.Action1;

class OrderAdAction implements Action1 {
    final OrderAccountPresenter presenter;

    OrderAdAction(OrderAccountPresenter orderAccountPresenter) {
        this.presenter = orderAccountPresenter;
    }

    public void handleOrderAd(List list) {
        // Index 0 must be the account and index 1 the ad, the order OrderAdZipFunc builds. A null
        // list or one of another size falls back to showFailure.
        if (list!=null&&list.size()==2){
            OrderAccountBean bean = (OrderAccountBean) list.get(0);
            DdrAdBean data2 = (DdrAdBean) list.get(1);
            ((OrderAdView) presenter.getMvpView()).showOrderAccount(bean);
            ((OrderAdView)presenter.getMvpView()).showAd(data2);
            ((OrderAdView)presenter.getMvpView()).hideLoading();
        } else {
            presenter.showFailure();
        }
    }

    @Override
    public void call(Object o) {
        handleOrderAd((List) o);
    }
}
