/*
 * Routes the reply to a single-field profile update back to UserInfoPresenter. It carries the
 * field name and value, so the presenter can save the value locally on success or report that
 * field as failed.
 */
package com.tortetec.youyoujourney.presenter;

import okhttp3.ResponseBody;
import rx.Subscriber;

class FieldUpdateSubscriber extends Subscriber {
  final UserInfoPresenter presenter;
  final String fieldName;
  final String fieldValue;

  FieldUpdateSubscriber(UserInfoPresenter presenter, String fieldName, String fieldValue) {
    this.presenter = presenter;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override public void onNext(Object o) {
    handleFieldResponse((ResponseBody) o);
  }

  public void handleFieldResponse(ResponseBody response) {
    presenter.handleUpdateResult(response, fieldName, fieldValue);
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    presenter.showUpdateFailure(fieldName);
  }
}
