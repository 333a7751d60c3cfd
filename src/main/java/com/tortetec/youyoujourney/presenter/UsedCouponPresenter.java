/*
 * Loads the user's used-coupon list for an ArgumentsView. The order total and the last chosen
 * coupon code are read from that view's arguments for the subscriber's filtering. loadFirstPage
 * and loadPage differ only in refreshMode, and both go through loadData. loadData sends
 * user_coupon_usedlist with the uid from the Bundle. The request is kept so unBindView can cancel
 * it.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.api.DiscountService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.ArgumentsView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已使用优惠券的presenter
 */
public class UsedCouponPresenter extends BaseListPresenter {
    private final Context context;
    private double totalPrice;
    private Subscription subscription;

    public UsedCouponPresenter(Context context) {
       this.context = context;
    }

    @Override
    protected void loadFirstPage(Bundle argument) {
       // refreshMode false makes the subscriber append the list through loadMore.
       loadData(false,argument,false);
    }

    @Override
    public void setView(ListDataView mvpView) {
        // Any ListDataView passed here must be an ArgumentsView, or the cast throws
        // ClassCastException.
        setView((ArgumentsView<CouponlistEntity>) mvpView);
    }

    public void setView(ArgumentsView<CouponlistEntity> mvpView) {
        super.setView(mvpView);
    }

    @Override
    public void loadPage(boolean isRefresh, Bundle argument) {
        // refreshMode true makes the subscriber call refresh, with isRefresh forwarded as its
        // flag.
        loadData(isRefresh, argument, true);
    }

    @Override
    protected void loadData(final boolean isRefresh, Bundle argument, final boolean refreshMode) {
        argument.getInt("page");
        String uid = argument.getString("uid");
        DiscountService service = ApiServiceFactory.create(DiscountService.class);
        subscription = service.fetchDiscount(CommonParams.buildCommonParams(), "user_coupon_usedlist" ,uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UsedCouponSubscriber(this, isRefresh, refreshMode));
    }


    /**
     * Parses the view's total_price argument through CommonUtils.parseDoubleSafe and caches it in
     * totalPrice. It is re-read on every call, and the subscriber calls it once per coupon.
     */
    public Double getTotalPrice() {
        totalPrice = CommonUtils.parseDoubleSafe(((ArgumentsView<CouponlistEntity>)getMvpView()).getArguments().getString("total_price"));
        return totalPrice;
    }

    @Override
    public void bindView(BaseView view) {
        // Binding is routed to setView, so the bound view must also be an ArgumentsView.
        setView((ArgumentsView<CouponlistEntity>)view);
    }

    public String getLastCoding() {
        // May be null or empty when no coupon was chosen before; the subscriber checks for that
        // before comparing.
        return ((ArgumentsView<CouponlistEntity>)getMvpView()).getArguments().getString("last_coding");
    }

    public String getUserId() {
        return SharedPrefs.getStringPref("userid","");
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


}
