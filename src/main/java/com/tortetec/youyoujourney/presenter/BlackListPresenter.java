/*
 * Loads a paged blacklist into a LoadingView and submits single blacklist actions. loadData reads
 * action, uid and page from the Bundle, calls UserApi.getBlacklist on an io thread and lets
 * BlackListSubscriber fill the view. submitBlackAction posts a raw request through MainApi and
 * lets BlackActionResultSubscriber report the outcome. Both requests store their Subscription in
 * one field, so unBindView cancels only whichever was started last.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlackListPresenter extends BaseListPresenter{

    private Subscription subscription;

    @Override
    public void setView(ListDataView v) {
        // setView and bindView both route through attachBlackListView into the base setView, so
        // either way of attaching gives the same registration.
        attachBlackListView((LoadingView) v);
    }

    public void attachBlackListView(LoadingView<UserBlackBean.BlackListEntity> v) {
        super.setView(v);
    }

    /**
     * Shows a dialog that BlackActionResultSubscriber hides on every path. The message is shown only
     * when the action fails.
     */
    public void submitBlackAction(Map <String, String> params,int code,String message){
        ((LoadingView) getMvpView()).showDialog();
        subscription = ApiFactory2.create(MainApi.class)
                .fetchRaw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlackActionResultSubscriber(this,message));
    }

    @Override
    protected void loadData(boolean isRefresh, Bundle data, boolean isSilent) {
        String action=data.getString("action");
        String uid=data.getString("uid");
        // A Bundle without page yields 0 from getInt, which is sent as "0".
        int page=data.getInt("page");
        subscription = ServiceFactory.create(UserApi.class)
                .getBlacklist(CommonParams.buildCommonParams(),action,uid,String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlackListSubscriber(this, isRefresh, isSilent));
    }

    @Override
    public void startLoad(Bundle data){
        // Starting a load counts as neither refresh nor silent, so BlackListSubscriber appends the
        // result with loadMore instead of replacing the list.
        loadData(false, data, false);
    }

    @Override
    public void bindView(BaseView v) {
        attachBlackListView((LoadingView) v);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
