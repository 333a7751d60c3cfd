/*
 * Handles the server reply to a comment posted by TravelDetailPresenter.commentTravel. Success is
 * judged only by whether the reply's message equals the localized R.string.comm_succ text. A match
 * calls showLikeCount(1), a failed request calls showLikeCount(0), and any other message leaves
 * the view unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import rx.Subscriber;

class CommentSubscriber extends Subscriber<StateBean> {
    final TravelDetailPresenter presenter;

    CommentSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        try {
            ((TravelPhotoView) presenter.getMvpView()).showLikeCount(0);
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleState(stateBean);
    }

    public void handleState(StateBean stateBean) {
        // equals is called on the resource string, so a null message is simply treated as a
        // non-match.
        boolean b = presenter.context.getResources().getString(R.string.comm_succ)
                .equals(stateBean.message);
        if (b) {
            ((TravelPhotoView) presenter.getMvpView()).showLikeCount(1);
        }
    }
}
