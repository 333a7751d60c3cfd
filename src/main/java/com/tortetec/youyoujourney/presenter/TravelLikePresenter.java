/*
 * Loads pages of likes for a travel entry into a BaseStateView list. loadFirstPage and loadPage
 * both go through loadData, which reads page, uid and travelid from the Bundle. It requests that
 * page on an IO thread and hands the reply to a ZanListSubscriber on the main thread. The
 * refreshMode flag passed along decides whether the subscriber appends or replaces. The view must
 * be a BaseStateView, as both attach paths cast to it.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.api.LikeListService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelLikePresenter extends BaseListPresenter{
    private final Context context;

    private Subscription subscription;
    public TravelLikePresenter(Context context){

        this.context = context;

    }
    @Override
    protected void loadFirstPage(Bundle bundle) {
        // refreshMode is false here, so the subscriber appends the page with loadMore, and a
        // failure reports 2.
        loadData(false,bundle,false);
    }

    @Override
    public void attachView(ListDataView listView) {
        bindListView((BaseStateView) listView);
    }

    public void bindListView(BaseStateView<LikeListBean.DatasEntity.ZanlistEntity> view) {
        super.attachView(view);
    }

    @Override
    public void loadPage(boolean requestData, Bundle bundle) {
        // refreshMode is true here, so the subscriber calls refresh with requestData as its first
        // argument.
        loadData(requestData,bundle,true);
    }



    @Override
    protected void loadData(final boolean requestData, Bundle bundle, final boolean refreshMode) {
        int page = bundle.getInt("page");
        String uid = bundle.getString("uid");
        String travelId = bundle.getString("travelid");
        subscription = ServiceFactory.getApiService(LikeListService.class)
                .fetchLikeList(CommonParams.buildCommonParams(),"user_travel_zanlist",String.valueOf(page),travelId,uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZanListSubscriber(this, requestData, refreshMode));
    }
    public String getUserId(){
        // Returns an empty string when no user id is stored.
        return SharedPrefs.getStringPref("userid", "");
    }

    @Override
    public void bindView(BaseView view) {
        bindListView((BaseStateView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // Cancels the latest request; unsubscribing an RxJava subscription that has already
        // finished does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
