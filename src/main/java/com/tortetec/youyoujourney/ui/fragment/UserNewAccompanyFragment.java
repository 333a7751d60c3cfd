/*
 * Lists the products the user has published, either all of them (tab 0) or the temp ones (any
 * other tab), with the tab read from the "state" argument. setCustomRecyclerView stores the index,
 * builds the reload action and subscribes it to that tab's event. setAdapter creates the
 * ProductPublishPresenter, which the adapter uses and setPresenter returns. The event names and
 * the product type come from overridable methods, so a subclass can reuse this flow. showDialog
 * and hideDialog drive a wait dialog that shows the delete-action text.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.presenter.ProductPublishPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.UserNewAccompanyAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import rx.functions.Action1;

/**
 * Method desc：用户已发布随行服务或者临时页面
 */
public class UserNewAccompanyFragment extends BaseRefreshFragment<UserPublishBean.ProdslistEntity> implements LoadingView<UserPublishBean.ProdslistEntity> {


    public static final String RX_ACCOMPANY_ALL = "RX_ACCOMPANY_ALL";
    public static final String RX_ACCOMPANY_TEMP = "RX_ACCOMPANY_TEMP";

    private Action1<Object> mAction;
    private int mIndex;

    ProductPublishPresenter mUserPublishFragmentPresenter;
    UserNewAccompanyAdapter mUserNewAccompanyAdapter;

    /**
     * 初始化Rx事件
     */
    private void initRxEvent() {
        mAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Shows a spinner if no rows exist yet and otherwise hides any leftover one, then
                // reloads from the first page. The null checks cover the event arriving before
                // setAdapter.
                if (mUserNewAccompanyAdapter != null && mUserNewAccompanyAdapter.isItemsEmpty())
                    showLoading(AppUtils.getStringRes(R.string.loading));
                else
                    hideLoading();
                if (mUserPublishFragmentPresenter != null)
                    mUserPublishFragmentPresenter.requestLoad(true, setBundleToRequest());
            }
        };
    }

    /**
     * 注册Rx通知事件
     */
    private void registerRxEvent() {
        // Index 0 listens on the all event; every other index listens on the temp event.
        if (mIndex == 0) {
            mRxManager.register(rxEventAll(), mAction);
        } else {
            mRxManager.register(rxEventTemp(), mAction);
        }
    }

    protected String rxEventAll() {
        return RX_ACCOMPANY_ALL;
    }

    protected String rxEventTemp() {
        return RX_ACCOMPANY_TEMP;
    }

    /**
     * 请求的产品类型：2 随行服务
     */
    protected String productType() {
        return "2";
    }


    @Override
    public void hideDialog() {
        hideWaitDialog();
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mUserPublishFragmentPresenter = new ProductPublishPresenter();
        mUserPublishFragmentPresenter.attachPublishView(this);
        // The adapter receives mIndex, which is set in setCustomRecyclerView; if this method ran
        // first, the adapter would get the default 0.
        mUserNewAccompanyAdapter = new UserNewAccompanyAdapter(getActivity(), mIndex, mUserPublishFragmentPresenter);
        return mUserNewAccompanyAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {
        Bundle bundle = new Bundle();
        bundle.putInt("page", DEFAULT_PAGE_BEGIN);
        bundle.putString("action", "guide_product_myprods");
        bundle.putString("uid", getValue("userid"));
        bundle.putString("type", productType());
        // Same split as the event choice: 0 asks for all, anything else asks for temp.
        bundle.putString("state", mIndex == 0 ? "all" : "temp");
        return bundle;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView view) {
        // The index must be read before registerRxEvent, which picks the event name from it.
        mIndex = getArguments().getInt("state");
        initRxEvent();
        registerRxEvent();
    }

    @Override
    protected BaseListPresenter setPresenter() {
        return mUserPublishFragmentPresenter;
    }

    @Override
    public void showDialog() {
        showWaitDialog(R.string.publish_delete_action);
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
        return "您还没有发布服务哦～";
    }
}
