/*
 * Paged list of the current user's own type-1 products, either all of them or only drafts,
 * selected by the "state" argument. setCustomRecyclerView reads that index and subscribes to one
 * RxManager event. setAdapter builds the presenter and an adapter that share the index,
 * setPresenter hands the same presenter to the base class, and setBundleToRequest builds the
 * request parameters. The adapter relies on setCustomRecyclerView running before setAdapter;
 * otherwise it is built with mIndex 0. setPresenter must run after setAdapter, or it returns null.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.presenter.ProductPublishPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.ProductPublishAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment2;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import rx.functions.Action1;

/**
 * Method desc：用户已发布的当地体验或者草稿页面：行用 ProductPublishAdapter（修改、删除、价格管理），产品类型 1，
 * 监听 JourneyPublishActivity 发布后发出的通知
 */
public class UserNewJourneyFragment extends BaseRefreshFragment2<UserPublishBean.ProdslistEntity> implements LoadingView<UserPublishBean.ProdslistEntity> {

    /**
     * Event names for reloading. Each instance registers for exactly one of them, chosen by
     * mIndex.
     */
    public static final String RX_JOURNEY_ALL = "rx_journey_all";
    public static final String RX_JOURNEY_TEMP = "rx_journey_temp";

    /**
     * 0 means the published list, and any other value means drafts. It is read from the arguments,
     * so a missing "state" key gives 0.
     */
    private int mIndex;

    ProductPublishPresenter mPresenter;
    ProductPublishAdapter mProductPublishAdapter;

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView view) {
        // Index 0 (published) listens to rx_journey_all, the drafts page to rx_journey_temp.
        mIndex = getArguments().getInt("state");
        mRxManager.register(mIndex == 0 ? RX_JOURNEY_ALL : RX_JOURNEY_TEMP, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The full loading view appears only when the list is still empty. With rows
                // already shown, any loading view is hidden and the list refreshes in place.
                if (mProductPublishAdapter != null && mProductPublishAdapter.isDataEmpty())
                    showLoading(AppUtils.getStringRes(R.string.loading));
                else
                    hideLoading();
                // The null check covers an event that arrives before setAdapter has created the
                // presenter.
                if (mPresenter != null)
                    mPresenter.requestLoad(true, setBundleToRequest());
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<UserPublishBean.ProdslistEntity> setAdapter() {
        mPresenter = new ProductPublishPresenter();
        mPresenter.attachPublishView(this);
        mProductPublishAdapter = new ProductPublishAdapter(getActivity(), mIndex, mPresenter);
        return mProductPublishAdapter;
    }

    @Override
    protected BaseListPresenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected Bundle setBundleToRequest() {
        Bundle bundle = new Bundle();
        // The page is always DEFAULT_PAGE_BEGIN here, so this bundle requests only the first page.
        bundle.putInt("page", DEFAULT_PAGE_BEGIN);
        bundle.putString("action", "guide_product_myprods");
        bundle.putString("uid", getValue("userid"));
        bundle.putString("type", "1");
        // Maps mIndex to the server's state value, e.g. 0 gives "all" and 1 gives "temp".
        bundle.putString("state", mIndex == 0 ? "all" : "temp");
        return bundle;
    }

    @Override
    public void showDialog() {
        showWaitDialog(R.string.publish_delete_action);
    }

    @Override
    public void hideDialog() {
        hideWaitDialog();
    }

    @Override
    public void showSuccessMsg(boolean isSuccess, int operaId) {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected String showEmptyMessage() {
        return "您还没有发布当地体验哦～";
    }
}
