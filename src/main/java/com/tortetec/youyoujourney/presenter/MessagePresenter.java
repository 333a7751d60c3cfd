/*
 * Runs the message screen through three requests that all store into one subscription field.
 * loadData fetches a page of messages by "action", "msgtype", "uid" and "page". dealMessages posts
 * a caller-built map and reports a result code. readMessage posts a map whose reply is only
 * logged. Each runs on the io scheduler, delivers on the main thread, and casts the bound view to
 * ResultCodeView. Because the field is shared, unBindView can cancel only the request started
 * last.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.ResultCodeView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BaseListPresenter {
    /**
     * Shared by loadData, dealMessages and readMessage; starting any of them overwrites the
     * previous reference, and that earlier request stays subscribed.
     */
    private Subscription subscription;

    @Override
    public void setView(ListDataView listView) {
        setMessageView((ResultCodeView) listView);
    }

    public void setMessageView(ResultCodeView<MsglistEntity> resultCodeView) {
        super.setView(resultCodeView);
    }

    public void dealMessages(Map<String, String> params) {
        ((ResultCodeView) getMvpView()).showResultMessage(AppUtils.getStringRes(R.string.send_request_network));
        subscription = ServiceFactory.createService(UserApi.class).getRawResponse(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageDealSubscriber(this));
    }

    @Override
    protected void loadData(boolean refresh, Bundle peekParams, boolean reload) {
        // Arguments go in the order action, msgtype, uid, page; a missing "page" is sent as "0"
        // because getInt defaults to 0.
        subscription = ServiceFactory.createService(UserApi.class).getMessages(CommonParams.buildCommonParams(),
                peekParams.getString("action"),
                peekParams.getString("msgtype"),
                peekParams.getString("uid"),
                String.valueOf(peekParams.getInt("page")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(this, refresh, reload));
    }

    @Override
    public void startLoad(Bundle peekParams) {
        // Both flags are false, so the first page is delivered through loadMore, not refresh.
        loadData(false, peekParams, false);
    }


    public void readMessage(Map<String, String> params) {
        // This call also replaces the shared field, so calling it while a list load or deal
        // request is pending means unBindView will not cancel that earlier request.
        subscription = ServiceFactory.createService(UserApi.class).getRawResponse(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageLogSubscriber(this));
    }

    @Override
    public void bindView(BaseView baseView) {
        setMessageView((ResultCodeView) baseView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // The guard skips cancelling when no request has started or the last one has already been
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
