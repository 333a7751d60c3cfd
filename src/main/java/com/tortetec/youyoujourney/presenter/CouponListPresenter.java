/*
 * Loads pages of coupons into a LoadingView and sends raw coupon requests. loadData fetches a page
 * on an io thread, maps it on the main thread through CouponListMapFunc, and hands the result to
 * CouponRefreshAction, or any failure to CouponErrorAction. Each request is stored in a field so
 * unBindView can cancel it.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券列表Presenter
 */
public class CouponListPresenter extends BaseListPresenter<DiscountBean.CouponlistEntity, ListDataView<DiscountBean.CouponlistEntity>> {

    private Subscription subscription;

    private Subscription deleteSubscription;

    /**
     * The placeholder card with index 0 is added only when isRefresh is true, so appended pages
     * contain real coupons only.
     */
    void addDefaultCoupon(List<DiscountBean.CouponlistEntity> dataList, boolean isRefresh) {
        if (isRefresh) {
            // 加入一张空卡片
            DiscountBean.CouponlistEntity defCoupon = new DiscountBean.CouponlistEntity();
            defCoupon.index = 0;
            dataList.add(defCoupon);
        }
    }

    /**
     * Both setView and bindView go through bindCouponView with a cast to LoadingView, so any other
     * view type throws ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setView(ListDataView view) {
        bindCouponView((LoadingView) view);
    }

    public void bindCouponView(LoadingView<DiscountBean.CouponlistEntity> view) {
        super.setView(view);
    }

    /**
     * Deletion results go to DeleteResultSubscriber. The request is kept in its own field, so
     * unBindView cancels it along with the list load.
     */
    public void requestCoupons(Map<String, String> maps) {
        deleteSubscription =  ServiceFactory.create(UserApi.class)
            .getRawData(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DeleteResultSubscriber(this));

    }

    @Override
    protected void loadData(boolean isReload, Bundle args, boolean canRefresh) {
        // Parameters come from the Bundle keys action, uid, type and page. page is read as an int
        // (0 if missing) and sent as a string, and missing string keys give null.
        subscription = ServiceFactory.create(UserApi.class)
            .getDiscounts(CommonParams.buildCommonParams(), args.getString ("action"), args.getString("uid"),
            args.getString("type"), String.valueOf(args.getInt("page"))).subscribeOn(Schedulers
            .io()).observeOn(AndroidSchedulers.mainThread())
            .map(new CouponListMapFunc(this, canRefresh))
            .subscribe(new CouponRefreshAction(this, isReload, canRefresh), new CouponErrorAction
                (this));

    }

    @Override
    public void showEmptyState() {
        LoadingView loadingView = (LoadingView) getMvpView();
        loadingView.showEmpty(new View(AppUtils.getAppContext()), null);
    }

    @Override
    public void startLoad(Bundle args) {
        // startLoad is neither a reload nor a refresh, so CouponRefreshAction appends the page
        // with loadMore and no placeholder is added.
        loadData(false, args, false);
    }

    @Override
    public void bindView(BaseView mvpView) {
        bindCouponView((LoadingView<DiscountBean.CouponlistEntity>) mvpView);
    }

    @Override
    public void unBindView() {
        // super.unBindView runs first, and then both pending requests are unsubscribed so their
        // results are no longer delivered.
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }
}
