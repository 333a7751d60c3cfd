/*
 * Lists the orders the user has sold, filtered by the tab index read from the "state" argument.
 * setCustomRecyclerView stores that index and subscribes one reload action to a tab-specific event
 * name. setPresenter creates the OrderListPresenter, and setBundleToRequest turns the index into
 * the request's state filter. The reload action shows a loading view only when the list is empty,
 * then asks the presenter for the first page again.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserJoinBean;
import com.tortetec.youyoujourney.presenter.OrderListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.UserHasSaleFragmentAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import rx.functions.Action1;

/**
 * 用户已出售订单Fragment
 */
public class UserHasSaleFragment extends BaseRefreshFragment<UserJoinBean.Order> implements LoadingView<UserJoinBean.Order> {

    /**
     * Event names this fragment listens on for tab indices 0 to 3, in declaration order.
     */
    public static final String TYPE_ALL = "type_all";
    public static final String TYPE_CONFIRM = "type_confirm";
    public static final String TYPE_FINISHED = "type_finished";
    public static final String TYPE_COMMENT = "type_comment";


    /**
     * A single action shared by whichever event name this tab registers.
     */
    private Action1<Object> mAction1;
    OrderListPresenter mUserHasSaleFragmentPresenter;//出售
    UserHasSaleFragmentAdapter mUserHasSaleFragmentAdapter;
    private int index;


    @Override
    public void hideDialog() {

    }

    @Override
    protected BaseListAdapter setAdapter() {

        mUserHasSaleFragmentAdapter = new UserHasSaleFragmentAdapter(getActivity());

        return mUserHasSaleFragmentAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {

        Bundle bundle = new Bundle();
        bundle.putString("action", "guide_trade_mytrades");
        bundle.putString("uid", getValue("userid"));
        bundle.putInt("page", DEFAULT_PAGE_BEGIN);

        // Indices 0 to 4 map to all, noconfirm, noplay, nocmt and over; any other index sends no
        // state filter.
        if (index == 0) {
            bundle.putString("state", "all");

        } else if (index == 1) {

            bundle.putString("state", "noconfirm");

        } else if (index == 2) {

            bundle.putString("state", "noplay");

        } else if (index == 3) {

            bundle.putString("state", "nocmt");

        } else if (index == 4) {

            bundle.putString("state", "over");

        }
        return bundle;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView view) {

        index = getArguments().getInt("state");

        mAction1 = new Action1<Object>() {
            @Override
            public void call(Object event) {

                // The null checks cover the event arriving before setAdapter or setPresenter has
                // created these objects.
                if (mUserHasSaleFragmentAdapter != null && mUserHasSaleFragmentAdapter.isItemsEmpty()) {
                    showLoading(AppUtils.getStringRes(R.string.loading));
                }
                if (mUserHasSaleFragmentPresenter != null)
                    mUserHasSaleFragmentPresenter.requestLoad(true, setBundleToRequest());
            }
        };


        if (index == 0) {

            mRxManager.register(TYPE_ALL, mAction1);

        } else if (index == 1) {

            mRxManager.register(TYPE_CONFIRM, mAction1);

        } else if (index == 2) {

            mRxManager.register(TYPE_FINISHED, mAction1);

        } else if (index == 3) {

            mRxManager.register(TYPE_COMMENT, mAction1);

        }
    }

    @Override
    protected BaseListPresenter setPresenter() {
        // Created here, separately from the adapter built in setAdapter.
        mUserHasSaleFragmentPresenter = new OrderListPresenter();
        return mUserHasSaleFragmentPresenter;
    }

    @Override
    public void showDialog() {
    }

    @Override
    protected String showEmptyMessage() {
        // Text shown when the selected tab has no orders.
        return "您还没有该项订单";
    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showSuccessMsg(boolean isSuccess, int msgId) {

    }
}
