/*
 * Forwards the reply to a location update to UserInfoPresenter2.handleEditResponse, pairing the
 * city code with the stored province code. On a network error it reports the edit result for the
 * key instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * 对地址修改的结果进行处理，成功与否回调给presenter
 */
class LocationUpdateSubscriber2 extends Subscriber<ResponseBody> {

    final String cityCode;

    final String key;
    final UserInfoPresenter2 presenter;

    LocationUpdateSubscriber2(UserInfoPresenter2 presenter, String key, String cityCode) {
        this.presenter = presenter;
        this.key = key;
        this.cityCode = cityCode;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---update location error --" + e);
        presenter.showEditResult(key);
    }

    public void handleLocationResponse(ResponseBody body) {
        presenter.handleEditResponse(body, cityCode,
            SharedPrefs.getStringPref("user_location_province_str_code", ""));
    }

    @Override
    public void onNext(ResponseBody body) {
        handleLocationResponse(body);
    }
}
