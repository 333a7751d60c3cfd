/*
 * Loads the journeys of one subject, selected by sid, into a BaseListView. loadData sends one
 * TravelDataService request on an io thread and gets the reply on the main thread.
 * JourneyListSubscriber2 then routes the reply back through dispatchList to refresh or loadMore.
 * The request goes into the base presenter's subscriptions, so clearSubscription cancels it.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.ui.view.BaseListView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JourneyListPresenter3 extends BaseListPresenter<JourneyListBean.DatasEntity.ProdlistEntity, BaseListView<JourneyListBean.DatasEntity.ProdlistEntity>> {
    private final Context context;


    public JourneyListPresenter3(Context context) {
        this.context = context;

    }

    /**
     * flag chooses refresh over loadMore, and flag1 becomes refresh's first argument;
     * JourneyListSubscriber2 passes them in as its isRefresh and isSilent.
     */
    void dispatchList(boolean flag, boolean flag1, JourneyListBean journeylistbean) {
        List list = journeylistbean.datas.prodlist;
        if (flag) {
            ((BaseListView) getMvpView()).refresh(flag1, list);
            return;
        } else {
            ((BaseListView) getMvpView()).loadMore(list);
            return;
        }
    }

    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    @Override
    protected void loadData(boolean flag, Bundle bundle, boolean flag1) {
        String action = bundle.getString("action");
        // Bundle.getInt gives 0 when no page is set, so a missing page still takes the fetch path
        // below.
        int page = bundle.getInt("page");
        String sid = bundle.getString("sid");
        // index_special_view takes no page and answers with the whole subject, so a later page
        // has nothing new: it ends paging instead of fetching the same rows again.
        if (page > 1) {
            ((BaseListView) getMvpView()).loadMore(new ArrayList());
            return;
        }
        // The flags change places here: the third loadData argument becomes the subscriber's
        // isRefresh and the first becomes its isSilent. So startLoad, which passes false and
        // false, ends in loadMore, while requestLoad(true, bundle) ends in refresh(true, list).
        addSubscription(ServiceFactory.create(TravelDataService.class).fetchJourneyBySid(CommonParams.buildCommonParams(), action, sid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new JourneyListSubscriber2(this, flag1, flag)));
    }



}
