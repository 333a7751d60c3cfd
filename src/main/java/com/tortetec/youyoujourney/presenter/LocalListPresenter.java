/*
 * Loads the local list for the area code stored in shared preferences into an AdRefreshView. When
 * the first loadData flag is set, an ad request is zipped with the list request so both arrive
 * together; otherwise only the list is fetched. handleResult turns a reply into refresh or
 * loadMore. An empty first page instead resets the stored area to the resource defaults and asks
 * the view to refresh with the default city. Each path keeps its Subscription in its own field,
 * and unBindView cancels them.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.AdService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalListPresenter extends BaseListPresenter<LocalListBean.DatasEntity.LocallistEntity, AdRefreshView<LocalListBean.DatasEntity.LocallistEntity>> {
    private final Context context;
    private String areaName;
    private boolean isRefresh;
    private boolean isSilent;
    private List<LocalListBean.DatasEntity.LocallistEntity> localList;
    private Subscription listSubscription;
    private Subscription zipSubscription;
    private Subscription adSubscription;
    int page;

    public LocalListPresenter(Context context) {
        areaName = "";
        localList = new ArrayList();
        this.context = context;
    }

    /**
     * The test comes down to this: the list is non-empty, or i is not 1. For example, i = 1 with
     * an empty list takes the default-city branch, while i = 2 with an empty list still goes to
     * loadMore. locallist must be non-null.
     */
    final void handleResult( int i, boolean flag, boolean flag1, LocalListBean locallistbean) {
        List list = locallistbean.datas.locallist;
        if (!list.isEmpty() && list.size() != 0 || i != 1) {
            if (flag) {
                ((AdRefreshView) getMvpView()).refresh(flag1, list);
                return;
            } else {
                ((AdRefreshView) getMvpView()).loadMore(list);
                return;
            }
        } else {
            ToastUtils.showToastRes(context, R.string.default_fish_journey);
            // Both preferences are reset before setRefreshDefaultCity, so the next load reads the
            // default area code through getAreaCode.
            resetAreaName();
            resetAreaCode();
            ((AdRefreshView) getMvpView()).setRefreshDefaultCity();
            return;
        }
    }

    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    @Override
    protected void loadData(boolean flag, Bundle bundle, boolean flag1) {
        isRefresh = flag;
        isSilent = flag1;
        String action = bundle.getString("action");
        page = bundle.getInt("page");
        bundle.getString("citycode");
        bundle.getString("uid");
        String sex = bundle.getString("sex");
        String orderBy = bundle.getString("orderby");
        if (flag) {
            // Each inner request subscribes on its own new thread, so the ad call and the list
            // call run at the same time. zip emits only once both have answered, combining the two
            // results through CombineAdListFunc for ListAdSubscriber.
            zipSubscription = Observable.zip(ServiceFactory.create(AdService.class).fetchDdrAd(CommonParams.buildCommonParams(), "index_ad_adlist", "800022", "yy_xy").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()), ServiceFactory.create(AdService.class).fetchLocalList(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(), getAreaCode(), sex, orderBy).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()), new CombineAdListFunc(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListAdSubscriber(this, flag1, flag));
            return;
        } else {
            // This path sends a single list call on an io thread, handled by LocalListSubscriber.
            // Through BaseListPresenter, startLoad always lands here because loadFirstPage passes
            // false.
            listSubscription = ServiceFactory.create(AdService.class).fetchLocalList(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(), getAreaCode(), sex, orderBy).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LocalListSubscriber(this, flag1, flag));
            return;
        }
    }

    public String getAreaName() {
            return SharedPrefs.getStringPref("areaname_local", "");

    }

    public String getAreaCode() {
            return SharedPrefs.getStringPref("areacode_local", "");

    }

    public void resetAreaName() {
        SharedPrefs.putStringPref("areaname_local", context.getString(R.string.default_areaname));
    }


    public void resetAreaCode() {
        SharedPrefs.putStringPref("areacode_local", context.getString(R.string.default_areacode));
    }

    /**
     * Each field is set only on its own path, so any of them may still be null. The base
     * unBindView has already cleared the view and cancelled the composite subscriptions.
     */
    public void unBindView() {
        super.unBindView();
        if (adSubscription != null)
            adSubscription.unsubscribe();
        if (zipSubscription != null)
            zipSubscription.unsubscribe();
        if (listSubscription != null)
            listSubscription.unsubscribe();
    }
}
