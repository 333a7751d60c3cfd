/*
 * Drives the order screen. Each public method fills the mContainer request map shared through
 * BasePresenter and fires a MainApi call on the io scheduler, with results delivered on the
 * Android main thread. Each outcome goes to a matching pair of success and error action classes.
 * When isRetry or isRefresh is false, mContainer is not rebuilt and whatever it last held is sent
 * again; the retry listeners rely on this to reissue a request without knowing its parameters.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.account.VerifyDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单确认Presenter类
 */


public class OrderDetailPresenter extends BasePresenter<VerifyDataView<OrderDetailBean, String>> {

    public OrderDetailPresenter(VerifyDataView view) {
        super.bindView(view);
    }

    /**
     * Passes nulls with isRetry false, so the ids are ignored and the request reuses mContainer as
     * left by the last call that filled it.
     */
    final void retryLoadOrderDetail() {
        loadOrderDetail(null, null, null, false);
    }

    /**
     * Delete is the cancel path with isCancel false, which selects the action user_trade_del and
     * the delete verification text.
     */
    public void deleteOrder(String uid, String orderNo) {
        cancelOrDeleteOrder(uid, orderNo, false);
    }

    /**
     * 用户确认：presenter -> model -> presenter
     */
    public void confirmTrade(String orderNo, String pid, String uid, String confirmReason, boolean isConfirmed) {
        // Shown with an empty string before any network work starts; the result handlers later
        // call startVerify.
        getMvpView().showVerifyResult("");

        // Clearing first keeps keys from an earlier request out of this one.
        clearContainer();

        mContainer.put("orderno", orderNo);
        mContainer.put("pid", pid);
        mContainer.put("uid", uid);
        // true is sent as "1" and false as "2".
        mContainer.put("isconfirm", isConfirmed ? "1" : "2");
        mContainer.put("confirmreason", confirmReason);
        mContainer.put("action", "guide_trade_confirm");

        rx.Subscription subscription = ServiceFactory.getService(MainApi.class)
                .fetchRaw(mContainer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmTradeSuccessAction(this), new ConfirmTradeErrorAction(this));

        addSubscription(subscription);
    }

    public void loadOrderDetail(String uid, String orderNo, String sellerId, boolean isRetry) {

        getMvpView().showLoading(AppUtils.getStringRes(R.string.over_star_refresh_text));
        // When true, the map is rebuilt from the arguments; when false, the arguments are not used
        // and mContainer is sent unchanged.
        if (isRetry) {
            clearContainer();

            mContainer.put("uid", uid);
            mContainer.put("orderno", orderNo);
            mContainer.put("action", "user_trade_view");
            mContainer.put("sellerid", sellerId);
        }

        rx.Subscription subscription = ServiceFactory.getService(MainApi.class)
                .getOrderDetail(mContainer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OrderDetailSuccessAction(this), new OrderDetailErrorAction(this));

        addSubscription(subscription);
    }

    public void cancelOrDeleteOrder(String uid, String orderNo, boolean isCancel) {
        // Both the verification text and the action below are chosen by isCancel: true gives
        // user_trade_cancel, false gives user_trade_del.
        getMvpView().showVerifyResult(AppUtils.getStringRes(isCancel ? R.string
                .verification_cancel_order : R.string
                .verification_delete_order));
        clearContainer();

        mContainer.put("uid", uid);
        mContainer.put("action", isCancel ? "user_trade_cancel" : "user_trade_del");
        mContainer.put("orderno", orderNo);

        rx.Subscription subscription = ServiceFactory.getService(MainApi.class)
                .fetchRaw(mContainer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CancelOrderSuccessAction(this), new CancelOrderErrorAction(this));

        addSubscription(subscription);
    }

    /**
     * @param sellerId  卖家id
     * @param orderNo   订单号
     * @param isRefresh 该参数为true时，重新设置请求参数
     */
    public void receiveOrder(String sellerId, String orderNo, boolean isRefresh) {
        getMvpView().showLoading(AppUtils.getStringRes(R.string.over_star_refresh_text));
        // Same rule as loadOrderDetail: false sends mContainer unchanged, which
        // RetryReceiveClickListener relies on when it passes nulls.
        if (isRefresh) {
            clearContainer();

            mContainer.put("action", "user_trade_get");
            mContainer.put("sellerid", sellerId);
            mContainer.put("orderno", orderNo);
        }
        // Logs the map that is actually sent, whether it was rebuilt or reused.
        CommonUtils.logMap(mContainer);

        rx.Subscription subscription = ServiceFactory.getService(MainApi.class)
                .getOrderInfo(mContainer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReceiveOrderSuccessAction(this), new ReceiveOrderErrorAction(this));

        addSubscription(subscription);
    }
}
