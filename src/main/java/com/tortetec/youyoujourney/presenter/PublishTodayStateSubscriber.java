/*
 * Handles the StateBean returned by a publish request for TravelCommentPresenter. A message equal
 * to the state_publish_today resource stores the user_pushlish_today preference, which
 * TravelListPresenter.isPublishedToday reads and clearPublishedToday resets. The view is then told
 * through updateCommentText with 1 and the presenter's travelId; on error it gets 0 and null.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import rx.Subscriber;

/** Records today's publication and notifies the view when the returned state matches. */
class PublishTodayStateSubscriber extends Subscriber {

  final  TravelCommentPresenter presenter;

  PublishTodayStateSubscriber(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    unsubscribe();
  }

  @Override public void onError(Throwable e) {
    try {
      presenter.getMvpView().updateCommentText(0, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onNext(Object state) {
    handleState((StateBean) state);
  }

  public void handleState(StateBean state)
  {
    // Equals runs on the resource string, so a null message simply fails the match; other messages
    // neither write the preference nor update the view.
    if(presenter.context.getResources().getString(R.string.state_publish_today).equals(state.message)){
      // The preference is written before the view call, so it is set even if updateCommentText
      // throws.
      SharedPrefs.putBooleanPref(AppUtils.getAppContext(),"user_pushlish_today",true);
      presenter.getMvpView().updateCommentText(1, presenter.travelId);
    }
  }
}
