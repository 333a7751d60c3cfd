/*
 * Handles the reply to UserEditPresenter.updateLocation. A body is passed to handleFieldResponse
 * with the city code as the key and the stored province code as the value. A failed request logs
 * the error and reports failure keyed by the location name instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import okhttp3.ResponseBody;
import rx.Subscriber;

class LocationUpdateSubscriber3 extends Subscriber {
    final UserEditPresenter owner;
    final String name;
    final String cityCode;

    LocationUpdateSubscriber3(UserEditPresenter owner, String name, String cityCode) {
        this.owner = owner;
        this.name = name;
        this.cityCode = cityCode;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---update location error --" + e);
        owner.notifyEditFailed(name);
    }

    @Override
    public void onNext(Object o) {
        onLocationUpdated((ResponseBody) o);
    }

    public void onLocationUpdated(ResponseBody responseBody) {
        // Unless the city code equals one of the field names handleFieldResponse checks, a
        // successful reply only reaches showSaveResult.
        owner.handleFieldResponse(responseBody, cityCode, SharedPrefs.getStringPref("user_location_province_str_code", ""));
    }
}
