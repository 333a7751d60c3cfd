/*
 * Loads pages of a fan list into a RefreshView. loadData builds the request map from the common
 * parameters plus Bundle values, cancels any earlier fans request still running, and subscribes a
 * FansListSubscriber. That subscriber replaces or appends the list on the main thread.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.RefreshView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansListPresenter extends BaseListPresenter {

    private Subscription subscription;

    /**
     * Turns the view's refresh control on or off, and the bound view must be a RefreshView.
     */
    public void setLoading(boolean b) {
        RefreshView refreshView = (RefreshView) getMvpView();
        refreshView.setRefreshEnabled(b);
    }

    public void bindFansView(RefreshView<UserFansBean.Fans> fansView) {
        super.setView(fansView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setView(ListDataView view) {
        bindFansView((RefreshView) view);
    }

    @Override
    protected void loadData(final boolean isReload, Bundle args, final boolean canRefresh) {
        // pageSize holds the Bundle's page int, sent as the page parameter, and a missing key
        // gives 0.
        int pageSize = args.getInt("page");
        boolean isUserEnter = args.getBoolean("isUserEnter");

        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommonParams.getParams());
        maps.put("page", String.valueOf(pageSize));
        maps.put("uid", args.getString("uid"));
        maps.put("action", args.getString("action"));
        // tguid is sent only when isUserEnter is false, and a missing isUserEnter key also reads
        // as false, so tguid is included then too.
        if (!isUserEnter) {
            maps.put("tguid", args.getString("tguid"));
        }
        CommonUtils.logMap(maps);

        // Cancelling the previous request first keeps an older page from arriving after a newer
        // one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // FansListSubscriber's constructor takes (isRefresh, isFirstPage), so isReload lands in
        // isRefresh and canRefresh in isFirstPage.
        subscription = ServiceFactory.create(UserApi.class)
            .getFans(maps).subscribeOn(Schedulers
                    .io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new FansListSubscriber(this,
                isReload, canRefresh));
    }

    @Override
    public void startLoad(Bundle args) {
        loadData(false, args, false);
    }

    @Override
    public void bindView(BaseView mvpView) {
        bindFansView((RefreshView<UserFansBean.Fans>) mvpView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
