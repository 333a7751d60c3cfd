/*
 * Receives the combined result of TravelDetailPresenter.loadDetail, which fetches the like list
 * and the first page of comments in parallel and zips them through LikeCommentZipFunc. It unpacks
 * both beans and shows them together, and hides the loading view when the stream completes. A
 * failure of either request is reported through showLoadError.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import java.util.List;

import rx.Subscriber;

class LikeCommentSubscriber extends Subscriber<List<List>> {
    final TravelDetailPresenter presenter;

    LikeCommentSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ((TravelPhotoView) presenter.getMvpView()).hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        try {
            presenter.showLoadError();
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(List<List> list) {
        handleResult(list);
    }

    public void handleResult(List<List> list) {
        // The positions follow LikeCommentZipFunc: outer index 0 holds the like bean and index 1
        // the comment bean, each as the only element of its list. Changing that order breaks these
        // casts.
        LikeListBean likeListBean = (LikeListBean) list.get(0).get(0);
        TravelCommentListBean commentListBean = (TravelCommentListBean) list.get(1).get(0);
        ((TravelPhotoView) presenter.getMvpView()).showLikesAndComments(likeListBean, commentListBean);
    }
}
