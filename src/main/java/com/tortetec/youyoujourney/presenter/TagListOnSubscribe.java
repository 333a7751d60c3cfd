/*
 * Observable source that emits presenter.buildEeList(35) exactly once and then completes.
 */
package com.tortetec.youyoujourney.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class TagListOnSubscribe implements Observable.OnSubscribe<List<String>> {

  final TravelCommentPresenter presenter;

  TagListOnSubscribe(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Subscriber<? super List<String>> subscriber) {
    // The list is built synchronously on the thread that subscribes, before onCompleted is sent.
    subscriber.onNext(presenter.buildEeList(35));
    subscriber.onCompleted();
  }
}
