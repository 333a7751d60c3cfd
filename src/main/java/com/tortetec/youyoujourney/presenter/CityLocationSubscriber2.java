/*
 * Receives the current-city reply for CityLocationPresenter2. On success it closes the loading
 * dialog, records the returned area name and code in shared preferences and passes them to the
 * view. On failure it closes the dialog, stores fallback strings from resources and gives the view
 * empty values.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LocationBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import rx.Subscriber;

class CityLocationSubscriber2 extends Subscriber {
   final CityLocationPresenter2 presenter;
    final LoadingDialog dialog;

    CityLocationSubscriber2(CityLocationPresenter2 presenter, LoadingDialog dialog) {
       this.presenter = presenter;
        this.dialog = dialog;
    }

    /**
     * The same area name and code are written under three key pairs (service, local and latitude),
     * so readers of any of those keys see this city after a successful lookup. The dialog is
     * dismissed before anything else.
     */
    public void saveLocation(LocationBean locationBean) {
        dialog.dismiss();
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_service", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_service", locationBean.datas.areacode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_local", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_local", locationBean.datas.areacode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", locationBean.datas.areaname);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", locationBean.datas.areacode);
        presenter.getMvpView().setNewLoaction(locationBean.datas.areaname, locationBean.datas.areacode);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        /**读取定位信息失败*/
        dialog.dismiss();
        // Only the latitude_* keys receive the resource fallbacks; the service and local keys keep
        // whatever they held before.
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", presenter.getString(R.string.loaction_error_name));
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", presenter.getString(R.string.loaction_error_code));
        presenter.getMvpView().setNewLoaction("", "");
    }

    @Override
    public void onNext(Object o) {
        // The subscriber is untyped, so the item is cast here; anything other than a LocationBean
        // throws ClassCastException.
        saveLocation((LocationBean) o);
    }
}
