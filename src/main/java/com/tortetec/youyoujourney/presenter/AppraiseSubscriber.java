/*
 * Receives one appraisal page from AppraisePresenter's request and pushes it into the presenter's
 * ExtrasView, either replacing the list or appending to it. It also reports request failures to
 * the same view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.ui.view.ExtrasView;

import java.util.List;

import rx.Subscriber;

class AppraiseSubscriber extends Subscriber {
    final AppraisePresenter presenter;
    final boolean isRefresh;
    final boolean refreshMode;

    AppraiseSubscriber(AppraisePresenter appraisePresenter, boolean isRefresh, boolean refreshMode) {
        presenter = appraisePresenter;
        this.isRefresh = isRefresh;
        this.refreshMode = refreshMode;
    }

    /**
     * Replaces the list through refresh(true, ...) when either flag is set, and appends otherwise.
     * For example, startLoad passes false and false, so loadMore is used.
     */
    public void handleResult(UserAppraiseBean userAppraiseBean) {
        List<UserAppraiseBean.Eval> evallist = userAppraiseBean.datas.evallist;
        if (isRefresh || refreshMode){
            ((ExtrasView) presenter.getMvpView()).refresh(true,evallist);
        }else {
            ((ExtrasView) presenter.getMvpView()).loadMore(evallist);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Reports 1 for a refresh request and 2 otherwise; exceptions thrown by the view
                // are caught and printed so they go no further.
                if (isRefresh) {
                    ((ExtrasView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((ExtrasView) presenter.getMvpView()).setRequestResult(2);

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((UserAppraiseBean) o);
    }
}
