/*
 * Receives the reply to an uncollect request and calls the detail view's onRetry when the reply
 * reports success.
 */
package com.tortetec.youyoujourney.presenter.product;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;

import rx.Subscriber;

class UncollectSubscriber extends Subscriber<StateBean> {
    final CollectPresenter presenter;

    UncollectSubscriber(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(StateBean data) {
        // Only an exact match of the fixed success message counts, and any other message is
        // ignored.
        if (data.message.equals("取消收藏成功")) {
            ((JourneyDetailView) presenter.getMvpView()).onRetry();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Any exception raised while reporting the error is printed instead of rethrown.
        try {
            ((JourneyDetailView) presenter.getMvpView()).showError2(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleResult(stateBean);
    }
}
