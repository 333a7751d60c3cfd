/*
 * Runs two requests for the user's collections screen. loadData fetches a page of collections
 * using "action", "uid", "type" and "page" from the Bundle and feeds a CollectionListSubscriber.
 * cancelCollection posts a caller-built map through getRawResponse, and a
 * CollectionCancelSubscriber judges the reply. Both calls run on the io scheduler, deliver on the
 * main thread, and their callbacks cast the bound view to CollectionView. unBindView runs the base
 * unbinding first, then cancels whichever of the two held requests is still subscribed.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.CollectionView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionPresenter extends BaseListPresenter {
    /**
     * Holds the list request that loadData started last; it is cancelled by unBindView.
     */
    private Subscription subscription;
    /**
     * Holds the request that cancelCollection started last; it is cancelled by unBindView.
     */
    private Subscription cancelSubscription;

    @Override
    public void setView(ListDataView listView) {
        // The cast requires a CollectionView; any other ListDataView fails here with
        // ClassCastException.
        setCollectionView((CollectionView) listView);
    }

    public void setCollectionView(CollectionView<Collection> collectionView) {
        super.setView(collectionView);
    }

    @Override
    protected void loadData(boolean refresh, Bundle peekParams, boolean reload) {
        String action = peekParams.getString("action");
        String uid = peekParams.getString("uid");
        // A missing "page" key gives 0 from getInt and is sent as "0"; missing strings are passed
        // as null.
        int currentPage = peekParams.getInt("page");
        String type = peekParams.getString("type");
        // getCollections receives its arguments in the order action, uid, type, page, which
        // differs from the order the keys are read above.
        subscription = ServiceFactory.createService(UserApi.class).getCollections(CommonParams.buildCommonParams(), action, uid
                , type, String.valueOf(currentPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionListSubscriber(this, refresh, reload));
    }

    @Override
    public void startLoad(Bundle peekParams) {
        // Both flags are false, so the first load is delivered through loadMore, not refresh.
        loadData(false, peekParams, false);
    }

    @Override
    public void bindView(BaseView baseView) {
        setCollectionView((CollectionView) baseView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // The two fields are checked separately, so a cancel request that is still pending is
        // dropped even when the list load has finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (cancelSubscription != null && !cancelSubscription.isUnsubscribed()) {
            cancelSubscription.unsubscribe();
        }
    }

    /**
     * The caller builds the full parameter map. Afterwards cancelSubscription refers to this
     * request; the list load keeps its own field.
     */
    public void cancelCollection(Map<String, String> params) {
        cancelSubscription = ServiceFactory.createService(UserApi.class).getRawResponse(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionCancelSubscriber(this));
    }
}
