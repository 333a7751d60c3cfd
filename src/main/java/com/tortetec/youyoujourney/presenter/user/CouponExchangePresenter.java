/*
 * Sends a coupon redemption request for a user and reports the outcome to the bound view through
 * CouponExchangeSuccessAction or CouponExchangeErrorAction.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponExchangePresenter extends BasePresenter<BaseView> {
    public CouponExchangePresenter(BaseView view) {
        super.bindView(view);
    }

    public void exchangeCoupon(String userId, String couponId) {
        getMvpView().showLoading("优惠券兑换中,请稍候...");
        Map<String, String> map = new HashMap<>();
        map.putAll(CommonParams.buildCommonParams());
        map.put("uid", userId);
        map.put("code", couponId);
        map.put("action", "user_coupon_cash");
        // The first observeOn makes ResponseStatusMapper run on an io thread, and the second
        // delivers its result to the main thread for the view. The request itself starts on io,
        // because subscribeOn takes effect wherever it sits in the chain.
        ApiServiceFactory.create(MainApi.class).getRawMeta(map)
                .observeOn(Schedulers.io())
                .map(new ResponseStatusMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CouponExchangeSuccessAction(this), new CouponExchangeErrorAction(this));
    }

}
