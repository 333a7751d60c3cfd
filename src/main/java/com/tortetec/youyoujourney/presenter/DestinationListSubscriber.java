/*
 * Shows a destination list reply on the LocationDestinationView and passes the same area list to
 * CityPresenter.processCities. Errors go to showLocationError, and completion hides the loading
 * indicator.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.ui.view.LocationDestinationView;

import java.util.List;

import rx.Subscriber;

/**
 * 处理目的地列表请求的结果
 */
class DestinationListSubscriber extends Subscriber<DestinationListBean> {

    final CityPresenter presenter;

    DestinationListSubscriber(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

        presenter.getMvpView().hideLoading();
        // Only completion hides loading and unsubscribes, while onError calls showLocationError
        // alone.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {


        presenter.showLocationError();

    }

    public void handleDestinations(DestinationListBean destinationListBeen) {
        List<DestinationListBean.DatasEntity.DestlistEntity> destinationList =
            destinationListBeen.datas.arealist;
        ((LocationDestinationView) presenter.getMvpView()).showDestinations(null, destinationList);
        presenter.processCities(destinationList);
    }

    @Override
    public void onNext(DestinationListBean destinationListBeen) {

        handleDestinations(destinationListBeen);
    }
}
