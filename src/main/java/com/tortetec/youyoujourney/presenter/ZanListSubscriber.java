/*
 * Receives one page of likes from TravelLikePresenter and puts it into the presenter's
 * BaseStateView, replacing or appending according to refreshMode. It also reports failures to the
 * same view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.ui.view.BaseStateView;

import java.util.List;

import rx.Subscriber;

class ZanListSubscriber extends Subscriber {
    final TravelLikePresenter presenter;
    /**
     * Holds the caller's requestData flag, which is passed to refresh and picks the error code.
     */
    final boolean isRefresh;
    // true: replace the list, false: append the page
    final boolean refreshMode;

    ZanListSubscriber(TravelLikePresenter travelLikePresenter, boolean requestData, boolean refreshMode) {
        this.presenter = travelLikePresenter;
        this.isRefresh = requestData;
        this.refreshMode = refreshMode;
    }

    public void handleResult(LikeListBean likeListBean) {
        List<LikeListBean.DatasEntity.ZanlistEntity> zanlist = likeListBean.datas.zanlist;
        // Unlike AppraiseSubscriber, only refreshMode decides the path. For example,
        // loadPage(false, b) calls refresh(false, list), while loadFirstPage appends.
        if (refreshMode){
            ((BaseStateView) presenter.getMvpView()).refresh(isRefresh,zanlist);
        }else {
            ((BaseStateView) presenter.getMvpView()).loadMore(zanlist);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Reports 1 when requestData was true and 2 otherwise; exceptions thrown by the
                // view are caught and printed.
                if (isRefresh) {
                    ((BaseStateView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((BaseStateView) presenter.getMvpView()).setRequestResult(2);

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((LikeListBean) o);
    }
}
