/*
 * Receives the server reply to the avatar upload that UserInfoPresenter starts, and hands the
 * reply text to the presenter for parsing. If the body cannot be read, or the stream reports an
 * error, it instead calls showFlags(true, false, true) on the host view directly.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.ActivityHostView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class AvatarUploadSubscriber extends Subscriber {
  final UserInfoPresenter presenter;

  AvatarUploadSubscriber(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(Object o) {
    handleAvatarResponse((ResponseBody) o);
  }

  public void handleAvatarResponse(ResponseBody response) {
    try {
      // string() reads and consumes the whole body, so it can be read only once; an IOException
      // here takes the failure branch below.
      String responseText = response.string();
      AppLog.debug("msg ---- " + responseText);
      presenter.handleUserPhotoResult(responseText);
    } catch (IOException e) {
      e.printStackTrace();
      ((ActivityHostView) presenter.getMvpView()).showFlags(true, false, true);
    }
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    ((ActivityHostView) presenter.getMvpView()).showFlags(true, false, true);
    ((ActivityHostView) presenter.getMvpView()).showToast2(SharedPrefs.getStringPref("user_photo", ""));
  }
}
