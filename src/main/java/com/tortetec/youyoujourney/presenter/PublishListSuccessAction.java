/*
 * Delivers a loaded page of published products to the view. It chooses between refresh(true, list)
 * and loadMore(list) using the two flags captured when loadData subscribed it.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;

import java.util.List;

import rx.functions.Action1;

class PublishListSuccessAction implements Action1<UserPublishBean> {
    final ProductPublishPresenter presenter;
    final boolean isRefresh;
    final boolean isLoadMore;

    PublishListSuccessAction(ProductPublishPresenter presenter, boolean againRefresh, boolean isLoadMore) {
        this.presenter = presenter;
        isRefresh = againRefresh;
        this.isLoadMore = isLoadMore;
    }

    public void handleResult(UserPublishBean result) {
        // result.datas is dereferenced directly, so a reply whose datas is null throws
        // NullPointerException here.
        List<UserPublishBean.ProdslistEntity> prodslist =
                result.datas.prodslist;
        // If either flag is set, the page goes to refresh; only when both are false does it go to
        // loadMore. For example, startLoad passes false, false and so lands in loadMore.
        if (isRefresh || isLoadMore) {
            ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView())
                    .refresh(true, prodslist);
        } else {
            ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView()).loadMore
                    (prodslist);
        }
    }

    @Override
    public void call(UserPublishBean bean) {
        handleResult(bean);

    }
}
