/*
 * Routes the reply to a location update back to UserInfoPresenter.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import okhttp3.ResponseBody;
import rx.Subscriber;

class LocationUpdateSubscriber extends Subscriber {
  final UserInfoPresenter presenter;
  final String fieldName;
  final String fieldValue;

  LocationUpdateSubscriber(UserInfoPresenter presenter, String fieldName, String fieldValue) {
    this.presenter = presenter;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override public void onNext(Object o) {
    handleLocationResponse((ResponseBody) o);
  }

  public void handleLocationResponse(ResponseBody response) {
    // The presenter's result handler receives fieldValue in its field-name slot and the stored
    // province code as the value, so its branching and the status shown are keyed on fieldValue.
    // On error the fieldName itself is reported instead.
    presenter.handleUpdateResult(response, fieldValue,
        SharedPrefs.getStringPref("user_location_province_str_code", ""));
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    AppLog.debug("---update location error --" + e);
    presenter.showUpdateFailure(fieldName);
  }
}
