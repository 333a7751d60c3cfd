/*
 * Drives the home screen. loadHome fetches home content and recommended ads in parallel, zips them
 * through HomeZipFunc and lets HomeSubscriber update the view and preferences. locateCity resolves
 * coordinates to a city through LocationSubscriber. The area name and code from the last loadHome
 * call are kept in fields so RetryHomeClickListener can repeat it. City choices are stored in
 * shared preferences under several key pairs.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.AdService;
import com.tortetec.youyoujourney.api.HomeService;
import com.tortetec.youyoujourney.api.LocationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.HomeView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取首页及广告数据服务
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Action sent with every home request.
     */
    static private String homeAction = "index_index_index";

    /**
     * Written by loadHome and read back by RetryHomeClickListener; both are null until loadHome
     * first runs.
     */
    String areaName, areaCode;

    private void requestCityByCoords(double longitude, double latitude) {
        // The dialog is handed to LocationSubscriber, which dismisses it on both success and
        // error.
        LoadingDialog locationDialog = DialogUtils.showLoadingDialog(getContext());
        Map<String, String> params = CommonParams.buildCommonParams();
        String action = "index_sysdict_curcity";
        params.put("action", action);
        // px carries the longitude and py the latitude, each formatted with String.valueOf.
        params.put("px", String.valueOf(longitude));
        params.put("py", String.valueOf(latitude));
        ServiceFactory.create(LocationService.class)
                .fetchLocation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LocationSubscriber(this, locationDialog));
    }


    final void showLoadError() {
        // Skips the error when no view is attached, so a response that arrives after detach shows
        // nothing.
        if (getMvpView() != null) {
            getMvpView().showError(getString(R.string.network_failed), new RetryHomeClickListener(this));
        }
    }

    private String getUserId() {
        // An empty string is sent as the user id when none is stored.
        return SharedPrefs.getStringPref(getContext(), "userid", "");
    }

    public String getHomeAreaName() {
        return SharedPrefs.getStringPref(getContext(), "areaname_home", getString(R.string.latitude_name));
    }

    /**
     * 获取当前经纬度对应的城市
     */
    public void locateCity(double longitude, double latitude) {
        requestCityByCoords(longitude, latitude);
    }

    /**
     * 保存选择的城市
     */
    public void saveArea(String areaName, String areaCode) {
        // Stores the same city under the home, service and plain area keys; getHomeAreaName and
        // getHomeAreaCode read the home pair back.
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_home", areaName);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_home", areaCode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_service", areaName);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_service", areaCode);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname", areaName);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode", areaCode);
    }

    /**
     * 请求并组装首页数据
     *
     * @param isRefresh 下拉刷新
     * @param areaName  城市名称
     * @param areaCode  城市编码
     */
    public void loadHome(boolean isRefresh, String areaName, String areaCode) {
        // Stored before any request, so a retry repeats these exact values.
        this.areaName = areaName;
        this.areaCode = areaCode;
        checkIsBind();
        // Pull-to-refresh keeps the current content instead of showing the loading view;
        // HomeSubscriber likewise hides the loading view only when isRefresh is false.
        if (!isRefresh) {
            getMvpView().showLoading(getString(R.string.loading_data));
        }
        Observable<HomeBean> homeBeanObservable = ServiceFactory.create(HomeService.class)
                .fetchHome(CommonParams.buildCommonParams(), homeAction, areaName, areaCode, getUserId());

        // Ads are requested for the same areaCode, with fixed action and position values.
        Observable<DdrAdBean> adBeanObservable = ServiceFactory.create(AdService.class)
                .fetchDdrAd(CommonParams.buildCommonParams(), "index_ad_adlist", areaCode, "yy_tj");

        // zip emits a single HomeParserBean once both requests succeed; an error from either one
        // goes to HomeSubscriber.onError.
        Observable.zip(homeBeanObservable, adBeanObservable, new HomeZipFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HomeSubscriber(this, isRefresh, areaName, areaCode));
    }

    public String getHomeAreaCode() {
        // Falls back to the latitude_code resource when no home area code has been saved.
        return SharedPrefs.getStringPref(getContext(), "areacode_home", getString(R.string.latitude_code));
    }

}
