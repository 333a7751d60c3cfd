/*
 * Loads pages of guide listings for a SelectEmptyView. Results are filtered by sex, age range,
 * order and type code, and scoped to the user id and home area read from shared preferences.
 * loadData picks one of two subscribers depending on whether the call is a refresh. Both feed
 * handleServiceList, which chooses between the general empty state, a no-match view for the active
 * filters, a refresh and an appended page. The latest request of each kind is kept in a field and
 * cancelled in unBindView.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.ServiceListBean;
import com.tortetec.youyoujourney.domain.ServiceListBean.DatasBean.GuideslistBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.SelectEmptyView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务列表的presenter
 */
public class ServiceListPresenter extends BaseListPresenter<GuideslistBean, SelectEmptyView<GuideslistBean>> {
    /**
     * Each field holds only the latest request of its kind; a new request replaces the reference
     * without cancelling the previous one.
     */
    private Subscription loadingSubscription;
    private Subscription listSubscription;
    private final Context context;

    public ServiceListPresenter(Context context) {
        this.context = context;
    }

    /**
     * isLoading receives the subscriber's refreshTarget, which is the isRefresh flag given to
     * loadData, and is forwarded to the view's refresh call.
     */
    final void handleServiceList(String sex, String startage, String endage, int page, boolean isRefresh, boolean isLoading, ServiceListBean serviceListBean) {
        List<GuideslistBean> guideslistBeans = serviceListBean.datas.locallist;
        // An empty list counts as empty only on page 1; an empty later page is still passed on to
        // refresh or loadMore.
        if (guideslistBeans.isEmpty() && page == 1) {
            // No sex filter with ages 16 to 70 counts as unfiltered. For example, sex "" with 16
            // and 70 shows the general empty state, while 18 and 70 shows showSelectEmpty.
            // startage must be non-null here, or equals throws.
            if (TextUtils.isEmpty(sex) && startage.equals("16") && endage.equals("70")) {
                showEmptyState();
            }else {
                getMvpView().showSelectEmpty();
            }
        } else {
            if (isRefresh) {
                getMvpView().refresh(isLoading, guideslistBeans);
            } else {
                getMvpView().loadMore(guideslistBeans);
            }
        }
    }

    @Override
    protected void loadData(final boolean isRefresh, Bundle argument, final boolean refreshMode) {
        // All request values come from the Bundle; a missing page reads as 0 and missing strings
        // as null.
        String action = argument.getString("action");
        int page = argument.getInt("page");
        String orderby = argument.getString("orderby");
        final String sex = argument.getString("sex");
        final String startage = argument.getString("startage");
        final String endage = argument.getString("endage");
        String typecode = argument.getString("typecode");
        TravelDataService service = ApiServiceFactory.create(TravelDataService.class);


        // Refresh loads show a loading indicator and use ServiceListLoggingSubscriber on a new
        // thread. Other loads use ServiceListSubscriber on the IO scheduler. Both deliver on the
        // main thread.
        if (isRefresh) {
            getMvpView().showLoading(getString(R.string.operation_data_loading));
            loadingSubscription = service.fetchServiceList(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(),
                    orderby, sex, startage, endage, getAreaCode(), getAreaName(), typecode)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceListLoggingSubscriber(this, refreshMode, isRefresh, sex, startage, endage, page));
        } else {
            listSubscription = service.fetchServiceList(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(),
                    orderby, sex, startage, endage, getAreaCode(), getAreaName(), typecode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ServiceListSubscriber(this, refreshMode, isRefresh, sex, startage, endage, page));
        }
    }

    @Override
    public void showEmptyState() {
            // The view receives a plain View built from the application context, with null as the
            // second argument.
            getMvpView().showEmpty(new View(AppUtils.getAppContext()), null);
    }

    public String getUserId() {
        return SharedPrefs.getStringPref("userid","");
    }

    /**
     * Empty string when no home area name has been stored; it is sent with each list request.
     */
    public String getAreaName() {
        return SharedPrefs.getStringPref("areaname_home","");
    }

    public String getAreaCode() {
        return SharedPrefs.getStringPref("areacode_home","");
    }

    /**
     * The base unbind runs first, then both stored requests are cancelled so no reply is delivered
     * after detaching.
     */
    @Override
    public void unBindView() {
        super.unBindView();
        if (loadingSubscription != null) {
            loadingSubscription.unsubscribe();
        }
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
    }
}
