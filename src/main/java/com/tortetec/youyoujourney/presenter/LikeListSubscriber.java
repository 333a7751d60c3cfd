/*
 * Receives the like list fetched by TravelDetailPresenter.loadZanList and passes it to the view's
 * showLikes. Completion hides the progress indicator. A failed request goes to showLoadError
 * instead, so hideProgress is not called on the error path.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import rx.Subscriber;

class LikeListSubscriber extends Subscriber<LikeListBean> {
    final TravelDetailPresenter presenter;

    LikeListSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ((TravelPhotoView) presenter.getMvpView()).hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Catches exceptions thrown by the view while it shows the error.
            presenter.showLoadError();
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(LikeListBean likeListBean) {
        handleBean(likeListBean);
    }

    public void handleBean(LikeListBean likeListBean) {
        ((TravelPhotoView) presenter.getMvpView()).showLikes(likeListBean);
    }
}
