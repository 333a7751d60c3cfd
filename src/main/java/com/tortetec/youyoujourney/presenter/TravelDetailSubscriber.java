/*
 * Receives the combined detail, first comment page and like list for the travel screen, and pushes
 * each part to the view in that order. On failure it reports request result 1, skipping a detached
 * view and swallowing exceptions.
 */
package com.tortetec.youyoujourney.presenter;

import rx.Subscriber;

class TravelDetailSubscriber extends Subscriber<TravelDetailHolder> {
    final TravelCommentPresenter presenter;

    TravelDetailSubscriber(TravelCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                presenter.getMvpView().setRequestResult(1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDetailLoaded(TravelDetailHolder holder) {
        presenter.getMvpView().showTravelDetail(holder.detail);
        // This initial load passes false as the first argument of showComments. Missing datas in
        // either response throws, and the exception is forwarded to onError.
        presenter.getMvpView().showComments(false, holder.comments.datas.cmtlist);
        presenter.getMvpView().showLikeList(holder.likes.datas.zanlist);
    }

    @Override
    public void onNext(TravelDetailHolder holder) {
        onDetailLoaded(holder);
    }
}
