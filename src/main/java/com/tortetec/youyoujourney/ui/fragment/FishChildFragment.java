/*
 * Lists local entries for the current city as a pull-to-refresh list with an ad carousel, built on
 * BaseRefreshFragment. The base-class hooks supply a LocalListAdapter over this fragment's data
 * and ad lists, a LocalListPresenter, a divider style and the first-page request Bundle. Every
 * request Bundle carries action index_index_local, page, uid, citycode, sex and orderby.
 * currentSex and currentRegular remember the active filter, so later first-page requests keep it.
 * Switching city or falling back to the default city resets both filters and reloads, and the host
 * can hand in a city label that is updated on fallback.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.LocalListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.adapter.LocalListAdapter;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FishChildFragment extends BaseRefreshFragment<LocalListBean.DatasEntity.LocallistEntity>
        implements AdRefreshView<LocalListBean.DatasEntity.LocallistEntity> {

    /**
     * Public sex codes for callers. DEFAULT_SEX is a separate string value that is sent whenever
     * the filter is reset.
     */
    public static final int MALE=1;
    public static final int FEMALE=0;
    private static final String DEFAULT_ORDER = "DEF";//默认排序

    private static final String DEFAULT_SEX="-1";
    private List<LocalListBean.DatasEntity.LocallistEntity> datas = new ArrayList<>();
    private List<DdrAdBean.DatasEntity.AdlistEntity> mImageDatas = new ArrayList<>();
    private Bundle mBundle;
    private LocalListAdapter mFishChildAdapter;
    private LocalListPresenter mPresenter;
    private static final int DEFAULT_FIRST_PAGE = 1;
    private String mTempUid;
    private FloatingActionButton mFloatButton;
    private TextView mTvCityName;
    private int mPosition;

    /**
     * Active filter values reused by setBundleToRequest. They start at the defaults and change
     * only through the refresh methods below.
     */
    private String currentSex=DEFAULT_SEX;
    private String currentRegular=DEFAULT_ORDER;

    @Override
    protected void onUserVisible() {

    }

    /**
     * 当用户点击性别或者排序的条目的时候,按新的条件进行过滤并刷新
     */
    public void refreshDataForSexOrRegular(String currentSex, String currentRegular) {
        // The fields are stored before the request so that later Bundles built by
        // setBundleToRequest keep this filter. This path passes false to requestLoad, while the
        // city changes below pass true.
        this.currentSex = currentSex;
        this.currentRegular = currentRegular;
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_local");
        mBundle.putInt("page", 1);
        // uid and citycode are read from the presenter on every call, so an area already changed
        // in the presenter is picked up here.
        mBundle.putString("uid", mPresenter.getUserId());
        mBundle.putString("citycode", mPresenter.getAreaCode());
        mBundle.putString("sex", currentSex);
        mBundle.putString("orderby", currentRegular);
        mPresenter.requestLoad(false, mBundle);
    }

    /**
     * 当切换到新城市的时候,对数据进行刷新
     */
    public void refreshNewCityData() {
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_local");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mPresenter.getUserId());
        mBundle.putString("citycode", mPresenter.getAreaCode());
        mBundle.putString("sex", DEFAULT_SEX);//选择新城市时恢复默认的过滤条件
        mBundle.putString("orderby", DEFAULT_ORDER);
        // The fields must be reset as well, or the next setBundleToRequest would resend the old
        // filter for the new city.
        currentRegular = DEFAULT_ORDER;
        currentSex = DEFAULT_SEX;
        mPresenter.requestLoad(true, mBundle);
    }

    /**
     * 轮播图网络请求数据
     */
    @Override
    public void setAdResult(DdrAdBean datas) {
        // A null result is ignored; otherwise the ad list inside it goes to the adapter.
        if (datas != null) {
            List<DdrAdBean.DatasEntity.AdlistEntity> adlist = datas.datas.adlist;
            mFishChildAdapter.setAds(datas.datas.adlist);
        }
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The adapter is built over the fragment's own data and ad lists, and mFishChildAdapter is
        // kept so setAdResult can reach it.
        mFishChildAdapter = new LocalListAdapter(getContext(), datas,mImageDatas);
        return mFishChildAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_local");
        // Needs mPresenter, so setPresenter must have run before this hook is called.
        mTempUid = mPresenter.getUserId();
        mBundle.putString("citycode", mPresenter.getAreaCode());
        mBundle.putInt("page",DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mTempUid);
        mBundle.putString("sex", currentSex);
        mBundle.putString("orderby", currentRegular);
        return mBundle;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView recycler_view) {
        // Adds a divider decoration built from the body_space dimension and the colour #f4f7f8.
        recycler_view.addItemDecoration(new DrawableDividerItemDecoration(
                mContext, 1, (int) getResources
                ().getDimension(R.dimen
                .body_space), Color.parseColor("#f4f7f8")));
    }

    public void setFloatButton(FloatingActionButton floatButton) {
        mFloatButton = floatButton;
    }

    @Override
    protected BaseListPresenter setPresenter() {
        // The presenter is stored before it is returned, because the refresh and bundle methods
        // call it directly.
        mPresenter = new LocalListPresenter(getContext());
        mPresenter.setView(this);
        return mPresenter;
    }

    @Override
    public void setRefreshDefaultCity() {
        // Area code and name are reset in the presenter first, so the citycode read below and the
        // label text both reflect the reset area.
        mPresenter.resetAreaCode();
        mPresenter.resetAreaName();

        mBundle = new Bundle();
        mBundle.putString("action", "index_index_local");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mPresenter.getUserId());
        mBundle.putString("citycode", mPresenter.getAreaCode());
        mBundle.putString("sex", DEFAULT_SEX);
        mBundle.putString("orderby", DEFAULT_ORDER);
        currentRegular = DEFAULT_ORDER;
        currentSex = DEFAULT_SEX;
        mPresenter.requestLoad(true, mBundle);
        // mTvCityName exists only after setTextView; without it, only the data reloads.
        if (mTvCityName !=null){
            mTvCityName.setText(mPresenter.getAreaName());
        }
    }

    public void setTextView(TextView location) {

        mTvCityName = location;
    }

    public void showLoadError() {

    }
}
