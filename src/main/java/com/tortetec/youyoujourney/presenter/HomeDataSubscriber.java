/*
 * Consumes a combined emission that holds hot destinations and the full destination list. Both
 * lists go to the LocationDestinationView, and the full list also goes to
 * CityPresenter.processCities. On completion it hides the loading indicator and unsubscribes
 * itself. On error it logs the message and calls the presenter's showLocationError.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.ui.view.LocationDestinationView;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.List;

import rx.Subscriber;

class HomeDataSubscriber extends Subscriber {

    final CityPresenter presenter;

    HomeDataSubscriber(CityPresenter cityPresenter) {
        this.presenter = cityPresenter;
    }

    @Override
    public void onNext(Object o) {
        handleHomeData((List) o);
    }

    public void handleHomeData(List list) {
        // The emission must be a list of at least two lists, with a DestinationHotBean first in
        // element 0 and a DestinationListBean first in element 1; any other shape fails with a
        // cast or index exception.
        DestinationHotBean destinationHotBean = (DestinationHotBean) ((List) list.get(0)).get(0);
        DestinationListBean destinationListBean = (DestinationListBean) ((List) list.get(1)).get(0);
        List<DestinationHotBean.DatasEntity.DestlistEntity> hotL = destinationHotBean.datas.destlist;
        List<DestinationListBean.DatasEntity.DestlistEntity> basicL = destinationListBean.datas.destlist;
        ((LocationDestinationView) presenter.getMvpView()).showDestinations(hotL, basicL);
        // This runs only after the view has received both lists, and it uses the same basic list
        // that was just shown.
        presenter.processCities(basicL);
    }

    @Override
    public void onCompleted() {
        ((LocationDestinationView) presenter.getMvpView()).hideLoading();
        // The subscriber unsubscribes itself once loading is hidden; the error path does not hide
        // loading.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage());
        presenter.showLocationError();
    }
}
