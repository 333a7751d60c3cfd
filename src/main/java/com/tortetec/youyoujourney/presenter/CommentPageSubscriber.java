/*
 * Delivers one page of comments from a TravelCommentPresenter request to its view. With append
 * set, cmtlist goes to loadMore; otherwise it goes to showComments together with the refresh flag.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Log;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

import rx.Subscriber;

class CommentPageSubscriber extends Subscriber {

  final TravelCommentPresenter presenter;
  final boolean append;
  final boolean refresh;

  CommentPageSubscriber(TravelCommentPresenter presenter, boolean append, boolean refresh) {
    this.presenter = presenter;
    this.append = append;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    try {
      // On error, the append flag itself is passed to setLoadingVisible: true for a load-more
      // request, false for a first or refreshed load.
      presenter.getMvpView().setLoadingVisible(append);
    } catch (Exception ex) {
      Log.e("ERROR", "ERROR===" + ex.getMessage());
    }
  }

  @Override public void onNext(Object comments) {
    handleCommentList((TravelCommentListBean) comments);
  }

  public void handleCommentList(TravelCommentListBean comments) {
    if (append) {
      presenter.getMvpView().loadMore(comments.datas.cmtlist);
    } else {
      presenter.getMvpView().showComments(refresh, comments.datas.cmtlist);
    }
  }
}
