/*
 * Loads the user's product collection list page by page for a BaseStateView. First-page loads and
 * later page loads both go through loadData, differing only in the isAdd flag passed to
 * CollectListSubscriber. The page number, user id and tag all come from the Bundle supplied by the
 * caller.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.api.CollectListService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品收藏列表分页数据加载
 */
public class ProductCollectPresenter extends BaseListPresenter {
    private final Context context;

    public ProductCollectPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads the stored user id, which is empty when none is stored; loadData takes its user id
     * from the Bundle instead.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    @Override
    protected void loadFirstPage(Bundle params) {
        // isAdd is false here and true in loadPage; CollectListSubscriber receives it together
        // with isLoadMore.
        loadData(false, params, false);
    }

    @Override
    public void setView(ListDataView view) {
        // The generic cast is unchecked, so only the raw BaseStateView type is verified, and any
        // other view throws ClassCastException.
        attachCollectView((BaseStateView<CollectListBean.DatasEntity.CollectlistEntity>) view);
    }

    public void attachCollectView(BaseStateView<CollectListBean.DatasEntity.CollectlistEntity> view) {
        super.setView(view);
    }

    @Override
    public void loadPage(boolean isLoadMore, Bundle params) {
        loadData(isLoadMore, params, true);
    }

    @Override
    protected void loadData(boolean isLoadMore, Bundle params, boolean isAdd) {
        // Missing keys yield the Bundle defaults: page 0, and null for uid and pid.
        int page = params.getInt("page");
        String action = "user_product_prodcollects";
        String userId = params.getString("uid");
        String tag = params.getString("pid");

        // The page is sent as a string, for example 2 becomes "2", followed by the tag and then
        // the user id.
        ServiceFactory.create(CollectListService.class)
                .fetchCollectList(CommonParams.buildCommonParams(), action, String.valueOf(page), tag,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CollectListSubscriber(this, isLoadMore, isAdd));
    }

    @Override
    public void bindView(BaseView view) {
        // bindView and setView both route to the same attach method, so either entry point binds
        // the view.
        attachCollectView((BaseStateView<CollectListBean.DatasEntity.CollectlistEntity>) view);
    }
}
