/*
 * Shows a refreshable list of guide entries for one area, sending request bundles to a
 * ServiceListPresenter and handing results to a ServiceGuideAdapter that also holds ads and a
 * local list. refreshForRequirement stores the filter values (order, sex, age range, type code),
 * and setBundleToRequest, which the base class calls, rebuilds a page-1 request from those stored
 * values. refreshNewCity and the two setRefreshDefault methods send a bare request with only
 * action, page and sex, and leave the stored filters untouched. Every refresh method dereferences
 * mPresenter, so setPresenter must have run first, and the ad and recommendation setters need
 * setAdapter to have run.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.DdrAdBean.DatasEntity.AdlistEntity;
import com.tortetec.youyoujourney.domain.RecommendFishBean;
import com.tortetec.youyoujourney.domain.ServiceListBean.DatasBean.GuideslistBean;
import com.tortetec.youyoujourney.presenter.ServiceListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.ServiceGuideAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.ui.view.SelectEmptyView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceChildFragment extends BaseRefreshFragment<GuideslistBean> implements SelectEmptyView<GuideslistBean> {

    private static final String DEFAULT_SEX = "";
    /**
     * Every request built here asks for page 1, so each refresh restarts the list from its first
     * page.
     */
    private static final int DEFAULT_FIRST_PAGE = 1;

    private List<GuideslistBean> datas = new ArrayList<>();
    private List<AdlistEntity> mImageDatas = new ArrayList<>();

    private ServiceListPresenter mPresenter;
    private Bundle mBundle;
    private ServiceGuideAdapter mAdapter;

    private TextView mTvCityName;
    private FloatingActionButton mFloatButton;

    /**
     * These filter fields start as empty strings and the "DEF" order, and setBundleToRequest sends
     * those values until refreshForRequirement replaces them.
     */
    private String mSexValue = "";
    private String lowAge = "";
    private String highAge = "";
    private String currentRegular = "DEF";
    private String typeCode = "";

    private String mProType;

    /**
     * Shows the refresh indicator, then asks for page 1 with the default sex and no orderby, age
     * or typecode keys, passing true to requestLoad where the filter variant passes false.
     */
    public void refreshNewCity(){
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_localindex");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("sex", DEFAULT_SEX);
        mPresenter.requestLoad(true, mBundle);
    }
    /**
     * The filters are stored before the request so later requests built by setBundleToRequest,
     * such as those from the base class, carry the same values.
     */
    public void refreshForRequirement(String regular, String sex, String lowerAge, String highAge,String typecode){
        this.mSexValue = sex;
        this.lowAge = lowerAge;
        this.highAge = highAge;
        this.currentRegular = regular;
        this.typeCode = typecode;
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_localindex");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("orderby", regular);
        mBundle.putString("sex", sex);
        mBundle.putString("startage", lowerAge);
        mBundle.putString("endage", highAge);
        mBundle.putString("typecode", typecode);
        mPresenter.requestLoad(false, mBundle);
    }

    /**
     * Sends the same request as refreshNewCity but skips showRefreshing, so no refresh indicator
     * is shown.
     */
    public void setRefreshDefaultCity(){
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_localindex");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("sex", DEFAULT_SEX);
        mPresenter.requestLoad(true, mBundle);
    }

    /**
     * Same bundle as setRefreshDefaultCity, differing only in passing false to requestLoad, and
     * the stored sex filter is not reset.
     */
    public void setRefreshDefaultSex(){
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_localindex");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("sex", DEFAULT_SEX);
        mPresenter.requestLoad(false, mBundle);
    }

    @Override
    protected Bundle setBundleToRequest() {
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_localindex");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("orderby", currentRegular);
        mBundle.putString("sex", mSexValue);
        mBundle.putString("startage", lowAge);
        mBundle.putString("endage", highAge);
        mBundle.putString("typecode", typeCode);
        // The list is asked for the presenter's area, so the label shows its name. Posted: the first call comes while
        // the pager lays out this page, and a label changed then keeps the width it had.
        if (mTvCityName != null) {
            mTvCityName.post(new Runnable() {
                @Override
                public void run() {
                    mTvCityName.setText(mPresenter.getAreaName());
                }
            });
        }
        return mBundle;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The adapter is built on this fragment's own datas and mImageDatas lists.
        mAdapter = new ServiceGuideAdapter(getContext(), datas, mImageDatas);
        return mAdapter;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView recyView) {
        // Draws a vertical-list divider whose thickness comes from the x5 dimension, in a light
        // grey.
        recyView.addItemDecoration(new DrawableDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.x5),
                Color.parseColor("#d4d4d4")));
    }


    @Override
    protected BaseListPresenter setPresenter() {
        mPresenter = new ServiceListPresenter(getContext());
        // Registering this fragment as the view lets the presenter report results and empty states
        // back through the SelectEmptyView callbacks.
        mPresenter.setView(this);
        return mPresenter;
    }

    public void setTextView(TextView view){
        // Until this is called the label is null and setBundleToRequest skips updating it.
        mTvCityName = view;
    }

    public void setAdResult(DdrAdBean bean){
        // A null bean is ignored, and the ads go straight to the adapter.
        if (bean!=null) {
            mAdapter.setAds(bean.datas.adlist);
        }
    }

    public void setRecommendFishResult(RecommendFishBean recommendFishBean){
        if (recommendFishBean!=null) {
            mAdapter.setLocalList(recommendFishBean.datas.locallist);
        }
    }


    @Override
    public void showEmpty(View contentView, View.OnClickListener clickListener){
        View view = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.view_empty, null);
        TextView mEmptyTv = (TextView) view.findViewById(R.id.tv_empty_title);
        mEmptyTv.setText("该目的地暂无鱼信息");
        super.toggleShowEmpty(true,view,null);
    }
    @Override
    public void showSelectEmpty() {
        // Closes the refresh layout, puts the no-result text as the list's end view, empties the
        // adapter and then tells the list there is no more data, so load-more does not start on
        // the empty list.
        closeSwipeLayout();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        TextView mEmptyTv2 = (TextView) view.findViewById(R.id.tv_empty_title);
        mEmptyTv2.setGravity(Gravity.CENTER);
        mEmptyTv2.setText(R.string.empty_search_no_result);
        mRecyView.addEndView(view);
        // we need clear data
        mAdapter.clearItems();
        mRecyView.onNoMoreData();
    }

}
