/*
 * Delivers a mapped coupon list to the view. A first or refreshed page replaces the list or shows
 * the empty state, and any later page is appended with loadMore.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;

import java.util.List;

import rx.functions.Action1;

class CouponRefreshAction implements Action1<List<DiscountBean.CouponlistEntity>> {

    final boolean isFirstPage;

    final CouponListPresenter presenter;

    final boolean isRefresh;


    CouponRefreshAction(CouponListPresenter presenter, boolean isReload, boolean canRefresh) {
        this.presenter = presenter;
        isFirstPage = isReload;
        isRefresh = canRefresh;
    }

    public void dispatchCoupons(List<DiscountBean.CouponlistEntity> couponlistEntities) {
        if (isFirstPage || isRefresh) {
            // A size of 1 normally means only the placeholder is present, e.g. a refresh with no
            // valid coupons yields [placeholder] and shows the empty state. On a first page
            // without refresh there is no placeholder, so a single real coupon also leads to the
            // empty state.
            if (couponlistEntities.size() > 1) {
                LoadingView loadingView = (LoadingView) presenter.getMvpView();
                loadingView.refresh(true, couponlistEntities);
            } else {
                presenter.showEmptyState();
            }
        } else {
            LoadingView loadingView = (LoadingView) presenter.getMvpView();
            loadingView.loadMore(couponlistEntities);
        }
    }

    @Override
    public void call(List<DiscountBean.CouponlistEntity> couponlistEntities) {
        dispatchCoupons(couponlistEntities);
    }
}
