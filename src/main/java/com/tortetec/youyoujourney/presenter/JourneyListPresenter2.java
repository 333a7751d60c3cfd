/*
 * Loads pages of travel journeys for a hot-label list view. A refresh fires three requests in
 * parallel: an ad list, hot search labels and the journey page. JourneyZipFunc zips them into one
 * result for JourneyZipSubscriber. A later page fetches only the journeys and goes to
 * JourneySubscriber. Both subscribers store the latest page in journeyList and push it to the
 * view. The user id and area code are read from shared preferences on each request.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.api.AdService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.travel.JourneyPhotoApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.HotLabelView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JourneyListPresenter2 extends BaseListPresenter {
    private final Context context;
    /**
     * Most recent page of journeys, written by JourneySubscriber and JourneyZipSubscriber before
     * they pass it to the view; package-private so they can set it.
     */
    List<TravellistEntity> journeyList;
    /**
     * Holds only the load-more request, so unBindView can cancel it; refresh requests go through
     * addSubscription instead.
     */
    private Subscription subscription;

    public JourneyListPresenter2(Context context) {
        this.context = context;
    }

    /**
     * Narrows the generic list view to HotLabelView; a view of any other type throws
     * ClassCastException here.
     */
    @Override
    public void setView(ListDataView pmListView) {
        setView((HotLabelView) pmListView);
    }

    public void setView(HotLabelView<TravellistEntity> pmListView) {
        super.setView(pmListView);
    }

    @Override
    protected void loadData(boolean refresh, Bundle arguments, boolean position) {
        // The bundle must hold an action string: getString returns null when the key is absent,
        // and action.contains below would then throw.
        final String action = arguments.getString("action");
        final int page = arguments.getInt("page");
        arguments.getString("uid");

        // On refresh, ads and hot labels are reloaded together with the journey page. zip emits
        // only after all three respond, and a failure in any one of them goes to the zip
        // subscriber's onError.
        if (refresh) {
            Map<String, String> params = new HashMap<>();
            params.putAll(CommonParams.buildCommonParams());
            // The label request uses the common parameters with its own action added.
            params.put("action", "user_travel_hotlabel");
            addSubscription(Observable.zip(ApiServiceFactory.create(AdService.class)
                            .fetchDdrAd(CommonParams.buildCommonParams(), "index_ad_adlist", "800022", "yy_travel")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread()),
                    ApiServiceFactory.create(MainApi.class).getSearchRecommend(params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread()),
                    ApiServiceFactory.create(JourneyPhotoApi.class)
                            .getJourneyPhotos(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(), action.contains("myfollow") ? "" : getAreaCode())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread()), new JourneyZipFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new JourneyZipSubscriber(this, position, refresh)));
        } else {
            // Loading more skips ads and labels. For follow-list actions (action containing
            // myfollow), an empty area code is sent instead of the stored one.
            subscription = ApiServiceFactory.create(JourneyPhotoApi.class)
                    .getJourneyPhotos(CommonParams.buildCommonParams(), action, String.valueOf(page), getUserId(), action.contains("myfollow") ? "" : getAreaCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new JourneySubscriber(this, position, refresh));
        }
    }

    public String getUserId() {
        // Returns an empty string when no user id has been stored.
        return SharedPrefs.getStringPref("userid", "");
    }

    @Override
    public void bindView(BaseView view) {
        HotLabelView recommendView = (HotLabelView) view;
        setView(recommendView);
    }

    public String getAreaCode() {
        return SharedPrefs.getStringPref("areacode_travel", "");
    }


    /**
     * Cancels the pending load-more request after the base unbind.
     */
    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
