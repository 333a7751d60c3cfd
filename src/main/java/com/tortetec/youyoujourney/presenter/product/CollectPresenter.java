/*
 * Sends collect and uncollect requests for the product shown in a bound JourneyDetailView. Both
 * methods read the product id from the view and the user id from shared preferences, and call the
 * same state endpoint with a different action name. The reply arrives on the main thread at
 * CollectSubscriber or UncollectSubscriber. A view must be bound, through bindView or attachView,
 * before either request is made.
 */
package com.tortetec.youyoujourney.presenter.product;

import android.content.Context;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.detail.StateService;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectPresenter extends BasePresenter {

    private final Context context;
    /**
     * Starts as the saved user id, or the empty string if none is saved, and is read again before
     * each request.
     */
    private String userId;

    public CollectPresenter(Context context) {
        this.context = context;
        userId = SharedPrefs.getStringPref("userid", "");
    }

    public void collect() {
        // Must run before getMvpView is used, because the product id is read from the bound view.
        checkIsBind();
        String pid = ((JourneyDetailView) getMvpView()).getJourneyData().prodinfo.pid;
        // collect re-reads the user id so a login after construction is used. uncollect does the
        // same.
        userId = SharedPrefs.getStringPref("userid", "");
        ApiServiceFactory.create(StateService.class)
                .fetchState(CommonParams.buildCommonParams(), "user_product_collect",
                        pid, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new CollectSubscriber(this));
    }


    public void attachView(JourneyDetailView detailView) {
        super.bindView(detailView);
    }

    public void uncollect() {
        checkIsBind();
        String pid = ((JourneyDetailView) getMvpView()).getJourneyData().prodinfo.pid;
        userId = SharedPrefs.getStringPref("userid", "");
        ApiServiceFactory.create(StateService.class)
                .fetchState(CommonParams.buildCommonParams(), "user_product_uncollect",
                        pid, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new UncollectSubscriber(this));
    }

    /**
     * Narrows the generic bind to the detail view type, so any other BaseView fails the cast with
     * ClassCastException.
     */
    @Override
    public void bindView(BaseView view) {
        attachView((JourneyDetailView) view);
    }
}
