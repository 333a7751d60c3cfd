/*
 * Loads theme type lists into a RefreshableView of TypelistEntity. setView and bindView both go
 * through attachTypeView, which casts the view for the base presenter. loadData requests getThemes
 * with common params plus the action and type from extras, on the io scheduler with delivery on
 * the main thread. ThemeTypeSubscriber receives the reply together with the refresh and load-more
 * flags. The Subscription is kept so that unBindView can cancel an unfinished load.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.ThemeBean.TypelistEntity;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.RefreshableView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThemeTypePresenter extends BaseListPresenter {
    /**
     * Holds only the latest load; unBindView cancels it while it is still active.
     */
    private Subscription subscription;

    @Override
    public void setView( ListDataView view) {
        attachTypeView((RefreshableView<TypelistEntity>)view);
    }

    public void attachTypeView( final RefreshableView<TypelistEntity> view) {
        super.setView(view);
    }



    @Override
    protected void loadData(boolean isRefreshData, final Bundle extras,boolean isLoadMore) {
        // extras must be non-null. A missing action or type key gives null for that argument.
        subscription = ServiceFactory.create(UserApi.class).
                getThemes(CommonParams.buildCommonParams(),
                        extras.getString("action"),
                        extras.getString("type")).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ThemeTypeSubscriber(this,isRefreshData, isLoadMore));

    }

    @Override
    public void startLoad( Bundle args) {
        // A first load passes neither flag, and ThemeTypeSubscriber handles that case through
        // loadMore.
        loadData(false, args,false);
    }

    @Override
    public void bindView( BaseView view) {
        attachTypeView((RefreshableView<TypelistEntity>) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
