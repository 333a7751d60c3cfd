/*
 * Receives a StateBean and compares its message with the state_add_comment resource. It calls
 * updateCommentState with 1 and type 3 on a match, or 0 and type 3 on error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;

import rx.Subscriber;

/** Reports the result of operation type 3 to the view. */
class StateType3Subscriber extends Subscriber {

  final TravelCommentPresenter presenter;

  StateType3Subscriber(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    unsubscribe();
  }

  @Override public void onError(Throwable e) {
    try {
      presenter.getMvpView().updateCommentState(0, 3);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onNext(Object state) {
    handleState((StateBean) state);
  }

  public void handleState(StateBean state) {
    // equals is called on the message, so a null message throws a NullPointerException here. A
    // non-matching message produces no view call, leaving the view without any result.
    if (state.message.equals(presenter.context.getResources().getString(R.string.state_add_comment))) {
      presenter.getMvpView().updateCommentState(1, 3);
    }
  }
}
