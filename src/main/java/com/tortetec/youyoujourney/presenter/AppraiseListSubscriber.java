/*
 * Receives the appraisal list response for AppraiseListPresenter and routes it to the presenter's
 * ResultView. The refresh and reload flags captured at construction decide whether the list is
 * appended or replaces the shown data, and which error code the view gets.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.domain.UserAppraiseBean.Eval;
import com.tortetec.youyoujourney.ui.view.ResultView;

import java.util.List;

import rx.Subscriber;

class AppraiseListSubscriber extends Subscriber {

    final AppraiseListPresenter presenter;
    final boolean isRefresh;
    final boolean isReload;

    AppraiseListSubscriber(AppraiseListPresenter appraiseListPresenter, boolean refresh, boolean reload) {
        this.presenter = appraiseListPresenter;
        this.isRefresh = refresh;
        this.isReload = reload;
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not a UserAppraiseBean fails this cast.
        handleAppraiseList((UserAppraiseBean) o);
    }

    public void handleAppraiseList(UserAppraiseBean userAppraiseBean) {
        List<Eval> evallist = userAppraiseBean.datas.evallist;
        // With both flags false the list goes to loadMore; if either is true it goes to
        // refresh(true, ...). For example, refresh=false with reload=true still replaces the list.
        if (!isRefresh && !isReload) {
            ((ResultView) presenter.getMvpView()).loadMore(evallist);
        } else {
            ((ResultView) presenter.getMvpView()).refresh(true, evallist);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Only isRefresh picks the code: 1 for a refresh, 2 for everything else, including
                // reloads and load-more. An exception thrown by the view is caught and printed.
                if (isRefresh) {
                    ((ResultView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((ResultView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}
