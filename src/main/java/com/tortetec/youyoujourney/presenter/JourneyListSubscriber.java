/*
 * Receives the journey list reply for one request made by JourneyListPresenter.requestList. onNext
 * forwards the bean to handleResult, together with the flags, action and page captured at
 * construction. onError hands the view a null list through refresh or loadMore. If that call
 * throws, it falls back to the presenter's error state.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Log;

import com.tortetec.youyoujourney.domain.JourneyListBean;

import rx.Subscriber;

class JourneyListSubscriber extends Subscriber<JourneyListBean> {
    final JourneyListPresenter presenter;
    final boolean isRefresh;
    final boolean isFirstPage;
    final String action;
    final int page;

    JourneyListSubscriber(JourneyListPresenter presenter, boolean isRefresh, boolean isFirstPage, String action, int page) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
        this.action = action;
        this.page = page;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the throwable's string form is logged; no stack trace is printed here.
        Log.e("ERROR--1--", String.valueOf(e));
        try {
            if(isRefresh){
                // On failure the view receives a null list rather than an empty one, so the view's
                // refresh and loadMore must accept null.
                presenter.getMvpView().refresh(isFirstPage, null);
            }else{
                presenter.getMvpView().loadMore(null);
            }
        } catch (Exception ez) {
            ez.printStackTrace();
            // If the view call itself throws, the presenter's error state is shown instead.
            presenter.showErrorState();
        }
    }

    @Override
    public void onNext(JourneyListBean resultBean) {
        handleBean(resultBean);
    }

    public void handleBean(JourneyListBean resultBean) {
        presenter.handleResult(action, page, isRefresh, isFirstPage, resultBean);
    }
}
