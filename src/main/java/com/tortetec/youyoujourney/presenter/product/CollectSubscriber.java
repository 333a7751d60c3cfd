/*
 * Receives the reply to a collect request and asks the detail view to refresh when the reply
 * reports success.
 */
package com.tortetec.youyoujourney.presenter.product;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;

import rx.Subscriber;

class CollectSubscriber extends Subscriber<StateBean> {
    final CollectPresenter presenter;

    CollectSubscriber(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(StateBean data) {
        // Only an exact match of the fixed success message calls onRefresh, and any other message
        // is ignored.
        if (data.message.equals("收藏成功")) {
            ((JourneyDetailView) presenter.getMvpView()).onRefresh();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Reporting is skipped when no view is bound, and exceptions thrown by the view are
            // printed, not rethrown.
            if (presenter.getMvpView() != null) {
                ((JourneyDetailView) presenter.getMvpView()).showError2(e);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleResult(stateBean);
    }
}
