/*
 * Turns the reply to a block request from BlacklistPresenter into a showRange call on the host
 * view, always with 0 as the first argument.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.BlackStateBean;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;

import rx.Subscriber;

class BlackSubscriber extends Subscriber {
    final BlacklistPresenter presenter;

    BlackSubscriber(BlacklistPresenter blacklistPresenter) {
        presenter = blacklistPresenter;
    }

    public void handleBlackResult(BlackStateBean blackStateBean) {
        // status is a string parsed as an integer; only 1 gives showRange(0,1), and any other
        // number gives showRange(0,2).
        if (Integer.valueOf(blackStateBean.status)==1){
            ((ActivityHostView) presenter.getMvpView()).showRange(0,1);
        }else {
            ((ActivityHostView) presenter.getMvpView()).showRange(0,2);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            // A failure gets the same showRange(0,2) as a status other than 1, and nothing happens
            // if the view is gone.
            if (presenter.getMvpView() != null) {

                ((ActivityHostView) presenter.getMvpView()).showRange(0,2);

            }
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }

    @Override
    public void onNext(Object o) {
        handleBlackResult((BlackStateBean) o);
    }
}
