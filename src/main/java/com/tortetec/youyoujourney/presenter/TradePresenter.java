/*
 * Gives the booking screen the stored user's id, name and mobile number, and checks whether a
 * day-free booking can be made. checkDayFreeBooking asks the view to refresh the order and sends
 * the booking details with action user_trade_dayfree through PayService on an IO thread.
 * BookingCheckSubscriber then enables or disables the pay button on the main thread.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.pay.PayService;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.order.OrderStatusView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradePresenter extends BasePresenter<OrderStatusView> {

    /**
     * Returns an empty string when no id is stored, unlike UserEditPresenter.getUserId, which
     * returns null.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    public void checkDayFreeBooking(String uid, String sellerId, String pid, String dayDate, String duration, String unit) {
        getMvpView().refreshOrder();
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("uid", uid);
        extraMap.put("pid", pid);
        extraMap.put("sellerid", sellerId);
        extraMap.put("daydate", dayDate);
        extraMap.put("duration", duration);
        // String.valueOf on a String returns it unchanged, but a null unit becomes the text
        // "null", while the other values are stored as given.
        extraMap.put("unit", String.valueOf(unit));

        Map<String, String> params = CommonParams.buildCommonParams();
        Observable<StateBean> observable = ApiServiceFactory.createService(PayService.class)
                .fetchPayState(params, "user_trade_dayfree", extraMap);
        addSubscription(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BookingCheckSubscriber(this)));
    }

    public String getUserName() {
        return SharedPrefs.getStringPref("user_username", "");
    }

    public String getMobile() {
        return SharedPrefs.getStringPref("user_mobile", "");
    }
}
