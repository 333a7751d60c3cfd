/*
 * Hands the combined TravelDetailHolder to the view's showAuthor.
 */
package com.tortetec.youyoujourney.presenter;


import rx.Subscriber;

class DetailSubscriber extends Subscriber {

  final TravelCommentPresenter presenter;

  DetailSubscriber(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {

  }

  /**
   * Errors reach the view as showAuthor(null), so the view must handle a null holder as the
   * failure case.
   */
  @Override public void onError(Throwable e) {
    presenter.getMvpView().showAuthor(null);
  }

  @Override public void onNext(Object holder) {
    handleDetail((TravelDetailHolder) holder);
  }

  public void handleDetail(TravelDetailHolder holder) {
    presenter.getMvpView().showAuthor(holder);
  }
}
