/*
 * Loads pages of the journey list and pushes them into an AdRefreshView. loadData reads action,
 * page, show_type and typecode from the Bundle, keeps show_type for the reply, and calls
 * requestList. requestList sends the request with the user id and home area code read from
 * SharedPrefs. JourneyListSubscriber passes each reply back to handleResult, which picks the list
 * by showType and then shows the empty state, refreshes, or appends. unBindView cancels any
 * requests still running.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.domain.JourneyListBean.DatasEntity.ProdlistEntity;
import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 行程列表Presenter
 */
public class JourneyListPresenter extends BaseListPresenter<ProdlistEntity, AdRefreshView<ProdlistEntity>> {
    private final Context context;
    private Subscription refreshSubscription;
    private Subscription loadMoreSubscription;
    /**
     * Set by loadData before the request starts and read by handleResult when the reply arrives. A
     * Bundle without show_type gives 0, which selects prodlist.
     */
    private int showType;

    public JourneyListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Called from JourneyListSubscriber on the main thread. The selected list must be non-null,
     * because isEmpty is called on it without a check.
     */
    void handleResult(String action, final int page, final boolean isRefresh, final boolean isFirstPage, JourneyListBean resultBean) {
        List<ProdlistEntity> list;
        // show_type 为 2 时取向导列表，否则取产品列表
        switch (showType) {
            case 2:
                list = resultBean.datas.guideslist;
                break;
            default:
                list = resultBean.datas.prodlist;
                break;
        }
        boolean isEmpty = list.isEmpty();
        // Only an empty page 1 with an empty action counts as having no data. An empty later page,
        // or an empty page that has an action, still goes to refresh or loadMore. Both branches
        // below end in showEmptyState whatever the area name is.
        if (isEmpty && page == 1 && TextUtils.isEmpty(action)) {
            if (!getAreaName().equals(getString(R.string.position))) {
                showEmptyState();
            } else {
                showEmptyState();
            }

        } else if (isRefresh) {
            getMvpView().refresh(isFirstPage, list);
        } else {
            getMvpView().loadMore(list);
        }
    }

    private void requestList(boolean isShowProgress, final boolean isFirst, String action, final String type, final int page) {
        // Only the latest handle is kept, so starting a new request cancels the earlier one and
        // unBindView cancels the latest. Each request gets a new thread, and results come back on
        // the main thread.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        // JourneyListSubscriber's constructor takes (isRefresh, isFirstPage, action, page). Here
        // isFirst therefore becomes isRefresh, isShowProgress becomes isFirstPage, and the
        // typecode becomes the action that handleResult checks.
        refreshSubscription = ServiceFactory.create(TravelDataService.class)
                .fetchJourneyList(CommonParams.buildCommonParams(), action, String.valueOf(page)
                        , getUserId(), getAreaCode(), type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JourneyListSubscriber(this, isFirst, isShowProgress, type, page));
    }


    @Override
    protected void loadData(boolean doRequest, Bundle args, final boolean isFirstPage) {
        // Bundle.getInt returns 0 for a missing key. An absent page is then sent as "0" and never
        // matches the page == 1 empty check.
        String action = args.getString("action");
        int page = args.getInt("page");
        showType = args.getInt("show_type");
        requestList(doRequest, isFirstPage, action, args.getString("typecode"), page);
    }

    @Override
    public void showEmptyState() {
        // A new blank View built on the application context is passed as the empty view, with null
        // as the second argument.
        getMvpView().showEmpty(new View(AppUtils.getAppContext()), null);
    }

    public String getUserId() {
        // Each of these getters reads SharedPrefs again on every call. Each falls back to an empty
        // string when its key was never stored.
        return SharedPrefs.getStringPref("userid", "");
    }

    public String getAreaName() {
        return SharedPrefs.getStringPref("areaname_home", "");
    }

    public String getAreaCode() {
        return SharedPrefs.getStringPref("areacode_home", "");
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // The pending requests are cancelled after the base unbind, so their subscribers stop
        // receiving results.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        if (loadMoreSubscription != null) {
            loadMoreSubscription.unsubscribe();
        }
    }


}
