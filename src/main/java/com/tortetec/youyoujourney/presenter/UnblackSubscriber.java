/*
 * Turns the reply to an unblock request from BlacklistPresenter into a showRange call on the host
 * view, with 1 as the first argument where BlackSubscriber uses 0.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;

import rx.Subscriber;

class UnblackSubscriber extends Subscriber {
    final BlacklistPresenter presenter;

    UnblackSubscriber(BlacklistPresenter blacklistPresenter) {
        presenter = blacklistPresenter;
    }

    public void handleUnblackResult(StateBean stateBean) {
        // Only a status that parses to 1 gives showRange(1,1), and any other number gives
        // showRange(1,2).
        if (Integer.valueOf(stateBean.status)==1){
            ((ActivityHostView) presenter.getMvpView()).showRange(1,1);
        }else {
            ((ActivityHostView) presenter.getMvpView()).showRange(1,2);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Failures also get showRange(1,2), unless the view is already gone.
            if (presenter.getMvpView() != null) {
                ((ActivityHostView) presenter.getMvpView()).showRange(1,2);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        handleUnblackResult((StateBean) o);
    }
}
