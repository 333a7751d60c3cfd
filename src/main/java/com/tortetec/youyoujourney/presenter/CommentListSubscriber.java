/*
 * Delivers one page of travel comments, fetched by TravelDetailPresenter.loadComments, to the
 * bound TravelPhotoView. onNext hands the whole bean and the isRefresh flag given at construction
 * to showComments. Completion asks the view to reload, and an error goes to the presenter's
 * showLoadError, which offers a retry.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import rx.Subscriber;

class CommentListSubscriber  extends Subscriber<TravelCommentListBean> {
    final TravelDetailPresenter presenter;
    final boolean isRefresh;
    CommentListSubscriber(TravelDetailPresenter presenter,boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCompleted() {
        ((TravelPhotoView) presenter.getMvpView()).reload();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // showLoadError already skips a view that is not bound. This catch covers anything the
            // view throws while showing the error.
            presenter.showLoadError();
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(TravelCommentListBean travelCommentListBean) {
        handleBean(travelCommentListBean);
    }

    public void handleBean(TravelCommentListBean travelCommentListBean) {
        ((TravelPhotoView) presenter.getMvpView()).showComments(travelCommentListBean,isRefresh);
    }
}
