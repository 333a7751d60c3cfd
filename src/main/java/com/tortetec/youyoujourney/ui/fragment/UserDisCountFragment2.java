/*
 * Lists the user's coupons for one tab, chosen by the "state" argument: 0 is unused, 1 is used and
 * 2 is expired. setCustomRecyclerView reads that index and subscribes to DISCOUNT_GET. setAdapter
 * builds the CouponListPresenter and a two-layout DiscountCouponAdapter. setPresenter returns that
 * same presenter, so it must run after setAdapter. Each request is built from the index, and the
 * empty view shows a tab-specific message plus a link to the coupon exchange screen.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.presenter.CouponListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity;
import com.tortetec.youyoujourney.ui.adapter.DiscountCouponAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment2;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import rx.functions.Action1;

/**
 * 个人页面优惠券Fragment
 */
public class UserDisCountFragment2 extends BaseRefreshFragment2<DiscountBean.CouponlistEntity> implements LoadingView<DiscountBean.CouponlistEntity> {

    /**
     * Event name that makes the unused-coupon tab reload.
     */
    public static final String DISCOUNT_GET = "discount_get";


    DiscountCouponAdapter mUserDisCountAdapter;
    CouponListPresenter userDiscountFragmentPresenter;
    /**
     * Tab index from the "state" argument. It is set in setCustomRecyclerView and read by the
     * request bundle, the empty text and the event handler.
     */
    int mIndex;

    private MultiViewSupport<DiscountBean.CouponlistEntity> mMultiViewSupport;

    /**
     * 获取空界面显示的文字
     */
    private String getTargetDescMsg() {

        // Any index other than 0 or 1 gets the expired text; e.g. 2 gives the expired message.
        return mIndex == 0 ? "您还没有可以使用的优惠劵哦~" :
                mIndex == 1 ? "您还没有使用优惠券哦~" : "您还没有已过期的优惠券哦~";
    }


    @Override
    public void hideDialog() {

    }

    @Override
    protected BaseRecyclerAdapter<DiscountBean.CouponlistEntity> setAdapter() {


        userDiscountFragmentPresenter = new CouponListPresenter();

        mMultiViewSupport = new MultiViewSupport<DiscountBean.CouponlistEntity>() {
            @Override
            public int getItemViewType(int position, DiscountBean.CouponlistEntity couponlistEntity) {

                // The view type comes from each entity's own index field, not from the tab index.
                return couponlistEntity.index;
            }

            @Override
            public int getLayoutId(int viewType) {

                // Type 0 uses the usable-coupon layout; every other type uses item_discount2.
                return viewType == 0 ? R.layout.item_discount_usableupload :
                        R.layout.item_discount2;
            }
        };


        mUserDisCountAdapter = new DiscountCouponAdapter(getActivity(), mMultiViewSupport, mRecyView, userDiscountFragmentPresenter);
        return mUserDisCountAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {

        Bundle bundle = new Bundle();
        bundle.putString("uid", getValue("userid"));
        bundle.putString("action", "user_coupon_mylist");
        bundle.putInt("page", DEFAULT_PAGE_BEGIN);
        // Index 0 sends "unused", 1 sends "used" and 2 sends "expire"; an index outside 0 to 2
        // puts no type key in the bundle.
        if (mIndex == 0) {
            bundle.putString("type", "unused");
        } else if (mIndex == 1) {
            bundle.putString("type", "used");
        } else if (mIndex == 2) {
            bundle.putString("type", "expire");
        }
        return bundle;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView view) {

        mIndex = getArguments().getInt("state");

        mRxManager.register(DISCOUNT_GET, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only the unused tab reacts. A spinner is shown only when no coupons are listed
                // yet, and the null checks cover the event arriving before setAdapter has run.
                if (mIndex == 0) {
                    if (mUserDisCountAdapter != null && mUserDisCountAdapter.isDataEmpty()) {
                        showLoading(AppUtils.getStringRes(R.string.loading));
                    }
                    if (userDiscountFragmentPresenter != null)
                        userDiscountFragmentPresenter.requestLoad(true, setBundleToRequest());
                }
            }
        });
    }

    @Override
    protected BaseListPresenter setPresenter() {

        return userDiscountFragmentPresenter;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }


    @Override
    public void showSuccessMsg(boolean isSuccess, int msgId) {

    }

    @Override
    public void showEmpty(View v, View.OnClickListener targetListener) {
        // Replaces the base empty view: the title depends on the tab, tapping the confirm area
        // opens UserExchangeDiscountActivity, and targetListener is passed on unchanged.
        final View emptyView = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.item_discount_empty, null);
        final RelativeLayout mToConfirm = (RelativeLayout) emptyView.findViewById(R.id.toConfirm);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(getTargetDescMsg());
        mToConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserExchangeDiscountActivity.class);
                mContext.startActivity(intent);
            }
        });
        toggleShowEmpty(true, emptyView, targetListener);
    }

}
