/*
 * Receives one page of the collected-products list from an RxJava request made for
 * ProductCollectPresenter and forwards it to that presenter's view, cast to BaseStateView. Both
 * flags are fixed when the subscriber is built. isFirstPage decides whether a reply replaces the
 * list or is appended, and isRefresh decides which request-result code is reported on error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.domain.CollectListBean.DatasEntity.CollectlistEntity;
import com.tortetec.youyoujourney.ui.view.BaseStateView;

import java.util.List;

import rx.Subscriber;

class CollectListSubscriber extends Subscriber<CollectListBean> {
    final ProductCollectPresenter presenter;
    final boolean isRefresh;
    final boolean isFirstPage;

    CollectListSubscriber(ProductCollectPresenter presenter, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The view check and the catch keep a failed request from crashing when no view is
            // bound or the view throws. A refresh reports 1 and any other request reports 2.
            if(presenter.getMvpView()!=null){
                if(isRefresh){
                    ((BaseStateView<CollectlistEntity>) presenter.getMvpView()).setRequestResult(1);
                }else {
                    ((BaseStateView<CollectlistEntity>) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(CollectListBean resultBean) {
        handleBean(resultBean);
    }

    public void handleBean(CollectListBean resultBean) {
        // There is no null check, so the bean must carry datas. An empty collectlist is passed on
        // unchanged.
        List<CollectlistEntity> collectlist = resultBean.datas.collectlist;
        // A first page replaces the view's list and passes isRefresh along. Any later page is
        // appended through loadMore.
        if(isFirstPage){
            ((BaseStateView<CollectlistEntity>) presenter.getMvpView()).refresh(isRefresh,collectlist);
        }else{
            ((BaseStateView<CollectlistEntity>) presenter.getMvpView()).loadMore(collectlist);
        }
    }
}
