/*
 * Loads the hot subject list for its view. The list is first reset to a single placeholder item
 * flagged as loading, and that placeholder is shown at once. Then the request with action
 * index_special_allist runs on an IO thread, and its result is delivered on the main thread to a
 * HotSubjectSubscriber built around this presenter.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.HotSubjectView;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotSubjectPresenter extends BasePresenter<HotSubjectView> {
    ArrayList<HotSubject.DatasBean.ProdlistBean> hotSubjects = new ArrayList<>();

    public void loadHotSubjects() {
        hotSubjects.clear();
        HotSubject.DatasBean.ProdlistBean loadingBean = new HotSubject.DatasBean.ProdlistBean();
        loadingBean.showLoading = true;
        loadingBean.showError = false;

        // While the request is in flight the placeholder is the only entry, and showError is false
        // so it shows as loading rather than as an error.
        hotSubjects.add(loadingBean);

        getMvpView().setHotSubject(hotSubjects);

        Map<String, String> params = CommonParams.buildCommonParams();

        Observable<HotSubject> observable = ApiServiceFactory.createService(TravelDataService.class)
                .fetchHotSubjects(params, "index_special_allist");


        addSubscription(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HotSubjectSubscriber(this)));
    }
}
