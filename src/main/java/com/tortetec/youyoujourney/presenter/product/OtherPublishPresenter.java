/*
 * Pages through a guide's published products for a list view. loadFirstPage and loadPage both go
 * through loadData, which fetches one page from the product-list endpoint. The page goes to
 * ProductListSubscriber together with the refresh and first-load flags. The latest request is kept
 * so unBindView can cancel it, and isSelf only chooses the empty-state text.
 */
package com.tortetec.youyoujourney.presenter.product;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyListInfoBean;
import com.tortetec.youyoujourney.api.JourneyListInfoService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.BaseDataView;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherPublishPresenter extends BaseListPresenter<JourneyListInfoBean.DatasEntity.ProdslistEntity, BaseDataView<JourneyListInfoBean.DatasEntity.ProdslistEntity>> {
    private boolean isSelf;
    private Subscription subscription;

    @Override
    protected void loadFirstPage(Bundle args) {
        // Passes false as isFirstLoad, so the subscriber appends the page through loadMore.
        // loadPage passes true, so the subscriber replaces the list through refresh.
        loadData(false, args, false);
    }

    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    @Override
    public void loadPage(boolean refresh, Bundle args) {
        loadData(refresh, args, true);
    }

    @Override
    protected void loadData(final boolean refresh, Bundle args, final boolean isFirstLoad) {
        // A missing page key gives 0 from Bundle.getInt, and the number is sent as its decimal
        // string.
        int page = args.getInt("page");
        String localId = args.getString("localid");
        subscription = ApiServiceFactory.create(JourneyListInfoService.class).fetchJourneyListInfo(CommonParams.buildCommonParams(), "user_guide_prodlist", String.valueOf(page), localId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ProductListSubscriber(this, refresh, isFirstLoad));
    }

    @Override
    public void showEmptyState() {
        ((BaseDataView) getMvpView()).showEmpty(isSelf ? "发布属于自己的独特体验吧~" : "TA还没有上传体验，一起期待吧~", new EmptyClickListener(this), R.drawable.default_release_nothing);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
