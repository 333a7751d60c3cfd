/*
 * Handles the reply to TravelDetailPresenter.zanTravel, mirroring UnzanSubscriber with 3 as the
 * second showCounts argument. It passes 1 when the message equals the localized R.string.zan_succ
 * text and 0 when the request fails. Any other message leads to no call.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import rx.Subscriber;

class ZanSubscriber extends Subscriber<StateBean> {
    final TravelDetailPresenter presenter;

    ZanSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        try {
            ((TravelPhotoView) presenter.getMvpView()).showCounts(0, 3);
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleState(stateBean);
    }

    public void handleState(StateBean stateBean) {
        // equals is called on the reply's message, so each reply must carry a non-null message.
        if (stateBean.message.equals(presenter.context.getResources().getString(R.string.zan_succ))) {
            ((TravelPhotoView) presenter.getMvpView()).showCounts(1, 3);
        }
    }
}
