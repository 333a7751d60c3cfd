/*
 * Presenter for a paged list of the user's published products, built on BaseListPresenter.
 * loadData and startLoad fetch a page through UserApi using values from a Bundle, and
 * cancelPublish and loadPublishList send product actions. PublishCancelSubscriber calls back into
 * clearRxCache to post refresh events through mRxManager. The subscription field holds only the
 * latest loadData or loadPublishList subscription, and unBindView unsubscribes it after the base
 * class unbinds.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductPublishPresenter extends BaseListPresenter {
    private Subscription subscription;

    /**
     * whichData 2 posts the two accompany keys; any other value posts the two journey keys.
     */
    void clearRxCache(int whichData, int deletePosition) {
        /*这里用于区分旅行结伴发布产品的删除，以确定需要flush哪部分缓存*/
        if (whichData == 2) {
            mRxManager.post("RX_ACCOMPANY_ALL", "");
            mRxManager.post("RX_ACCOMPANY_TEMP", "");
        } else {
            mRxManager.post("rx_journey_all", "");
            mRxManager.post("rx_journey_temp", "");
        }
    }

    /**
     * The view must be a LoadingView; any other ListDataView fails the cast.
     */
    @Override
    public void setView(ListDataView mvpView) {
        // Routes through attachPublishView, so setView and bindView both end in the same base
        // setView call.
        attachPublishView((LoadingView) mvpView);
    }

    public void attachPublishView(LoadingView<UserPublishBean.ProdslistEntity> loadingView) {
        super.setView(loadingView);
    }

    public void cancelPublish(String pid, String uid, int whichData, int deletePosition) {
        ((LoadingView<UserPublishBean.ProdslistEntity>) getMvpView()).showDialog();
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", uid);
        params.put("pid", pid);
        params.put("action", "guide_product_cancelpublish");

        ServiceFactory.getService(MainApi.class)
                .fetchRaw(params)
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new CancelAuditSuccessCallback(this, whichData, deletePosition), new
                        CancelAuditErrorCallback(this));
    }

    /**
     * Adds the common parameters into the caller's map, so the caller's map is changed.
     * cancelProductId reaches PublishCancelSubscriber and later decides which caches clearRxCache
     * posts.
     */
    public void loadPublishList(Map<String, String> params, int requestType, int deletePosition, int
            cancelProductId) {
        ((LoadingView<UserPublishBean.ProdslistEntity>) getMvpView()).showDialog();
        params.putAll(CommonParams.buildCommonParams());
        // Replaces any earlier subscription held in the field, so unBindView cancels only the
        // latest one.
        subscription = ServiceFactory.getService(UserApi.class)
                .getResponseMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublishCancelSubscriber(this, cancelProductId, deletePosition));
    }

    @Override
    protected void loadData(boolean againRefresh, Bundle bundle, boolean isLoadMore) {
        // Reads action, uid, type and state as strings and page as an int sent as its decimal
        // string; for example, page 3 becomes "3". bundle must not be null.
        subscription = ServiceFactory.getService(UserApi.class)
                .getPublishes(CommonParams.buildCommonParams(),
                        bundle.getString("action"),
                        bundle.getString("uid"),
                        bundle.getString("type"),
                        bundle.getString("state"),
                        String.valueOf(bundle.getInt("page")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublishListSuccessAction(this, againRefresh, isLoadMore), new PublishListErrorAction
                        (this, againRefresh));
    }

    @Override
    public void startLoad(Bundle bundle) {
        // The initial load passes false for both flags, so PublishListSuccessAction sends the
        // first page to loadMore and an error reports code 2.
        loadData(false, bundle, false);
    }


    @Override
    public void bindView(BaseView view) {
        attachPublishView((LoadingView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // The null check covers unbinding before any load; the isUnsubscribed check skips
        // subscriptions that are already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
