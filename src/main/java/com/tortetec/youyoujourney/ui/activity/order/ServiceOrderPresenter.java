/*
 * Runs the two network calls of the service order flow, subscribing on an io thread and delivering
 * results on the main thread to subscribers that receive this presenter. loadCouponUsedList checks
 * that a view is bound, shows a wait dialog and fetches the user's used coupons, passing the total
 * price on to DiscountCouponSubscriber. submitServiceOrder hides that wait dialog before posting
 * the order parameters. Each subscription is registered through addSubscription.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.api.DiscountService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.pay.PayService;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceOrderPresenter extends BasePresenter<OrderMvpView> {

    public void loadCouponUsedList(String totalprice) {
        checkIsBind();
        getMvpView().showWaitDialog2();
        DiscountService service = ServiceFactory.createService(DiscountService.class);
        addSubscription(service.fetchDiscount(CommonParams.buildCommonParams(), "user_coupon_usedlist", getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DiscountCouponSubscriber(this, totalprice)));
    }

    public void submitServiceOrder(Map<String, String> params) {
        getMvpView().hideWaitDialog2();
        PayService payService = ServiceFactory.createService(PayService.class);
        addSubscription(payService.fetchServiceOrder(CommonParams.buildCommonParams(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OrderSubscriber(this)));
    }

    private String getUserId(){
        // A missing stored id yields an empty string.
        return SharedPrefs.getStringPref("userid", "");
    }
}
