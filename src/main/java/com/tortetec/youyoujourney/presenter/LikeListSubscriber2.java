/*
 * Passes the zanlist of a received LikeListBean to the view's showLikeList.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;

import rx.Subscriber;

class LikeListSubscriber2 extends Subscriber {

  final TravelCommentPresenter presenter;

  LikeListSubscriber2(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    // On error the view receives null instead of a list, so showLikeList must accept both a list
    // and null.
    presenter.getMvpView().showLikeList(null);
  }

  @Override public void onNext(Object list) {
    handleLikeList((LikeListBean) list);
  }

  public void handleLikeList(LikeListBean list){
    presenter.getMvpView().showLikeList(list.datas.zanlist);
  }
}
