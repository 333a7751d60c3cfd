/*
 * Handles the city lookup result from CityLocationPresenter. It dismisses the presenter's loading
 * dialog, writes the city name and code into shared preferences, and passes the new location to
 * the view. On error it stores placeholder strings from resources and passes empty strings to the
 * view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LocationBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import rx.Subscriber;

class CityLocationSubscriber extends Subscriber {
  final CityLocationPresenter presenter;
  final LoadingDialog loadingDialog;

  CityLocationSubscriber(CityLocationPresenter presenter, LoadingDialog loadingDialog) {
    this.presenter = presenter;
    this.loadingDialog = loadingDialog;
  }

  @Override public void onNext(Object o) {
    LocationBean locationBean = (LocationBean) o;
    onLocationLoaded(locationBean);
  }

  public void onLocationLoaded(LocationBean locationBean) {
    loadingDialog.dismiss();
    // On success the same name and code are saved under two pairs of keys:
    // areaname_local/areacode_local and latitude_name/latitude_code. Only the latitude pair is
    // also written on error.
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_local",
        locationBean.datas.areaname);
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_local", locationBean.datas.areacode);
    //在这里一起保存
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", locationBean.datas.areaname);
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", locationBean.datas.areacode);
    presenter.getMvpView().setNewLoaction(locationBean.datas.areaname,locationBean.datas.areacode);
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    loadingDialog.dismiss();
    // The error values come from the presenter's context resources and go under the same keys that
    // success writes, so latitude_name and latitude_code hold a value after any lookup finishes.
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", presenter.context.getResources().getString(R.string.loaction_error_name));
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", presenter.context.getResources().getString(R.string.loaction_error_code));
    presenter.getMvpView().setNewLoaction("","");
  }
}
