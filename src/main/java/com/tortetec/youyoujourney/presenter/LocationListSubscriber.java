/*
 * Passes the grouped CityItem list to the bound LocationDestinationView. On failure it logs the
 * message and hands off to the presenter's showLocationError.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.LocationDestinationView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.List;

import rx.Subscriber;

/**
 * 把分好组的城市列表交给界面
 */
class LocationListSubscriber extends Subscriber<List<CityItem>> {
    final CityPresenter presenter;

    LocationListSubscriber(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage());
        // Unlike onNext, no view check is made here, so showLocationError is called whatever the
        // view state.
        presenter.showLocationError();
    }

    @Override
    public void onNext(List<CityItem> cityItems) {
        // 界面已解绑时不再显示
        if (presenter.getMvpView() != null) {
            ((LocationDestinationView) presenter.getMvpView()).showCities(cityItems);
        }
    }
}
