/*
 * Receives a StateBean for TravelCommentPresenter and checks its message against the
 * comment_success string resource before reporting to the view through showCommentsCount.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;

import rx.Subscriber;

/** Reports 1 on a matching state message and 0 on error to the view. */
class OperationStateSubscriber extends Subscriber {

  final TravelCommentPresenter presenter;

  OperationStateSubscriber(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    unsubscribe();
  }

  @Override public void onError(Throwable e) {
    try {
      presenter.getMvpView().showCommentsCount(0);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onNext(Object state) {
    handleState((StateBean) state);
  }

  public void handleState(StateBean state) {
    // equals is called on the resource text, so a null message fails the match without throwing;
    // any non-matching message makes no view call at all.
    if (presenter.context.getResources().getString(R.string.comment_success).equals(state.message)) {
      presenter.getMvpView().showCommentsCount(1);
    }
  }
}
