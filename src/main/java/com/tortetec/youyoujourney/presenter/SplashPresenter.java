/*
 * Fetches splash data with the index_system_loading action for a SplashView. SplashSubscriber
 * receives the reply on the main thread. Version details from that reply are stored in shared
 * preferences. The presenter also reports the first-launch flag and cancels the pending request
 * when the view is unbound.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;

import com.tortetec.youyoujourney.api.SplashService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.SplashBean.DatasEntity;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.SplashView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashView> {
    private Subscription subscription;
    private final Context context;

    public SplashPresenter(Context context) {
        this.context = context;
    }

    /**
     * Only the latest request is kept in subscription, so unBindView cancels just that one.
     */
    public void loadSplash () {
        checkIsBind();
        SplashService splashService = ApiServiceFactory.create(SplashService.class);
        subscription = splashService.fetchSplash(CommonParams.buildCommonParams(), "index_system_loading")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SplashSubscriber(this));
    }

    /**
     * update_bug must hold at least one entry: only its first element is saved, and an empty list
     * throws IndexOutOfBoundsException.
     */
    public void saveVersionInfo(DatasEntity datas) {
        SharedPrefs.putStringPref(context,"current_version",datas.curver);
        SharedPrefs.putStringPref(context,"update_ver",datas.update_ver);
        SharedPrefs.putStringPref(context,"versionName ",datas.versionName);
        SharedPrefs.putStringPref(context,"update_desc",datas.update_bug.get(0));
    }

    @Override
    public void bindView(SplashView splashView) {
        super.bindView(splashView);
    }

    public boolean isFirstEnter() {
       // Defaults to true when the flag has never been written.
       return SharedPrefs.getBooleanPref(context,"is_first_enter",true);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
