/*
 * Handles the city resolved from coordinates: it closes the locating dialog, stores the city in
 * every area preference pair and tells the home view. On failure it resets the located city to the
 * defaults.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LocationBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import rx.Subscriber;

class LocationSubscriber extends Subscriber {
    final LoadingDialog dialog;
    final HomePresenter presenter;

    LocationSubscriber(HomePresenter presenter, LoadingDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    public void saveLocation(LocationBean locationBean) {
        // The dialog is dismissed first, so it closes even if a later step throws.
        dialog.dismiss();
        // One resolved city overwrites the home, service, local and latitude pairs.
        // DestinationPresenter reads the latitude pair as the current location and the home pair
        // as the home area.
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_home", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_home", locationBean.datas.areacode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_service", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_service", locationBean.datas.areacode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_local", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_local", locationBean.datas.areacode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", locationBean.datas.areacode);
        // The view receives the same name and code that were just stored.
        presenter.getMvpView().setNewLocation(locationBean.datas.areaname, locationBean.datas.areacode);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        // Only the latitude pair is reset, to the default resources. The home, service and local
        // pairs keep their previous values, and the view gets empty strings instead of a city.
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", presenter.getString(R.string.default_latitude_name));
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", presenter.getString(R.string.default_latitude_code));
        presenter.getMvpView().setNewLocation("", "");
    }

    @Override
    public void onNext(Object bean) {
        saveLocation((LocationBean) bean);
    }
}
