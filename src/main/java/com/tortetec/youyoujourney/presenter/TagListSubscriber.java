/*
 * Shows a received list of strings through the view's showImages and unsubscribes on completion.
 */
package com.tortetec.youyoujourney.presenter;

import java.util.List;


import rx.Subscriber;

class TagListSubscriber extends Subscriber {

  final TravelCommentPresenter presenter;

  TagListSubscriber(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    unsubscribe();
  }

  /**
   * Errors are ignored, so a failed emission leaves the view without images and without any
   * notice.
   */
  @Override public void onError(Throwable e) {

  }

  @Override public void onNext(Object images) {
    handleTags((List<String>) images);
  }

  public void handleTags(List<String> photourls) {
    presenter.getMvpView().showImages(photourls);
  }
}
