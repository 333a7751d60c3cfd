/*
 * Handles the current-city lookup result. A non-null result with datas writes its area name and
 * code to shared preferences before touching the view. A null result, a missing datas field or a
 * request error only hides the location loading state, and only when a view is still attached.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LocationBean;
import com.tortetec.youyoujourney.ui.view.LocationDestinationView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import rx.Subscriber;

/**
 * 保存定位得到的当前城市（latitude_name / latitude_code），再让界面显示它
 */
class LocationSaveSubscriber extends Subscriber<LocationBean> {
    final CityPresenter presenter;

    LocationSaveSubscriber(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage());
        if (presenter.getMvpView() != null) {
            ((LocationDestinationView) presenter.getMvpView()).hideLocationLoading();
        }
    }

    @Override
    public void onNext(LocationBean locationBean) {
        // 没有城市数据时按定位失败处理
        if (locationBean == null || locationBean.datas == null) {
            // Routing through onError reuses its hide-loading step, so an empty result and a
            // network failure end the same way.
            onError(new IllegalStateException("no current city"));
            return;
        }
        // MainActivity compares each new location fix against the latitude_name value written
        // here.
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", locationBean.datas.areacode);
        if (presenter.getMvpView() != null) {
            ((LocationDestinationView) presenter.getMvpView()).showLocationLoading();
        }
    }
}
