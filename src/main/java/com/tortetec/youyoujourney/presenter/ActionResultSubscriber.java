/*
 * Receives the response of a like action made for TravelCommentPresenter and reports it through
 * the view's updateLikeState, using the position, checked flag and count fixed when the subscriber
 * was built.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Log;

import com.tortetec.youyoujourney.uitls.ToastUtils;

import okhttp3.ResponseBody;
import rx.Subscriber;

class ActionResultSubscriber extends Subscriber {

  final TravelCommentPresenter presenter;
  final boolean checked;
  final int position;
  final int count;

  ActionResultSubscriber(TravelCommentPresenter presenter, boolean checked, int position,
      int count) {
    this.presenter = presenter;
    this.checked = checked;
    this.position = position;
    this.count = count;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    try {
      // On failure the view gets -1 for both position and count but keeps the checked flag; an
      // exception thrown by the view here is only logged.
      presenter.getMvpView().updateLikeState(-1, checked, -1);
    } catch (Exception ex) {
      Log.e("ERROR", "ERROR====" + ex.getMessage());
    }
  }

  @Override public void onNext(Object response) {
    handleResponse((ResponseBody) response);
  }

  public void handleResponse(ResponseBody response) {
    try {
      // Reads the whole body before touching the view; if reading or the view update throws, the
      // error is logged and a network-error toast is shown.
      response.string();
      presenter.getMvpView().updateLikeState(position, checked, count);
    } catch (Exception e) {
      Log.e("ERROR", "ERROR====" + e.getMessage());
      e.printStackTrace();
      ToastUtils.showBottomShortToast(presenter.context, "网络异常");
    }
  }
}
