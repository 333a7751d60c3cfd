/*
 * Drives the home screen: a destination label, a search box and a pull-to-refresh vertical list
 * fed by HomePresenter. Setup shows the saved area name, wires the label to a destination picker
 * opened for a result, and asks the presenter for the home data of its stored area. The presenter
 * replies through setHomeBean, setAdBean, setNewLocation and setRefreshDefaultCity. setHomeBean
 * also attaches the adapter, so the list stays empty until data arrives. Picking a new area, a
 * located city or the fallback city each updates the label and calls loadHome.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.presenter.HomePresenter;
import com.tortetec.youyoujourney.ui.activity.HomeDestinationActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserBaseSearchActivity;
import com.tortetec.youyoujourney.ui.adapter.HomeAdapter;
import com.tortetec.youyoujourney.ui.view.HomeView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.umeng.analytics.MobclickAgent;

public class HomeFragment extends BaseImplFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView {

    @Bind(R.id.tv_destination)
    TextView tvDestination;
    @Bind(R.id.cv_search)
    TextView cvSearch;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recyclerView_home)
    RecyclerView recyclerViewHome;
    private HomePresenter mPresenter;
    private HomeAdapter mAdapter;
    /**
     * Request code that ties the destination picker's result to the HOME_DESTINATION branch in
     * onActivityResult.
     */
    private static final int HOME_DESTINATION = 5953;
    private String mAreaCode, mAreaName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getLoadingTargetView() {
        // flContainer is the loading target view handed to the base class.
        return flContainer;
    }

    @Override
    protected void initViewsAndEvents() {

        recyclerViewHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeAdapter();

        // The label shows the area name saved under areaname_home, or the hainan string when
        // nothing has been saved.
        tvDestination.setText(SharedPrefs.getStringPref(getContext(), "areaname_home", getString(R.string.hainan)));
        tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计推荐页面选择目的地的点击量
                MobclickAgent.onEvent(getContext(), "ClickRecmmendSelectDest");
                Intent intent = new Intent(getContext(), HomeDestinationActivity.class);
                // Started for a result so the chosen area comes back through onActivityResult with
                // this request code.
                startActivityForResult(intent, HOME_DESTINATION);
            }
        });
        setSwipeRefresh();

        bindPresenter();

    }

    /**
     * 设置主页加载的进度条
     */
    private void setSwipeRefresh() {
        if (swipeRefresh != null) {
            // Colours the spinner with primary and routes pull gestures to onRefresh.
            swipeRefresh.setColorSchemeResources(R.color.primary);
            swipeRefresh.setOnRefreshListener(this);
        }
    }

    /**
     * 绑定主页的presenter
     */
    private void bindPresenter() {
        mPresenter = new HomePresenter();
        mPresenter.bindView(this);
        mPresenter.loadHome(false, mPresenter.getHomeAreaName(), mPresenter.getHomeAreaCode());
    }

    /**
     * 从目的地选择页面返回后,如果选择了新的城市,则保存并刷新主页数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result Intent delivers null data and changes nothing.
        if (data == null) return;
        switch (requestCode) {
            case HOME_DESTINATION:
                String areaName = data.getStringExtra("areaname");
                String areaCode = data.getStringExtra("areacode");
                // Reloads only when the returned name differs from the presenter's stored name, so
                // picking the current area again sends no request. The new area is saved before it
                // is loaded.
                if (!mPresenter.getHomeAreaName().equals(areaName)) {
                    tvDestination.setText(areaName);
                    mPresenter.saveArea(areaName, areaCode);
                    mPresenter.loadHome(false, areaName, areaCode);
                }
                break;
        }
    }

    @OnClick(R.id.cv_search)
    public void onCall(View view) {
        //统计推荐页面搜索框的点击量
        MobclickAgent.onEvent(getContext(), "ClickRecommendSearch");
        AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserBaseSearchActivity.class));
    }

    @Override
    public void onDestroy() {
        // super runs first and the view is detached afterwards. mPresenter is null if setup never
        // ran.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 根据定位坐标刷新当前城市数据
     */
    public void refreshDataForLocation(double lg, double la) {
        // Passes lg and then la to the presenter in that order.
        mPresenter.locateCity(lg, la);
    }

    /**
     * 下拉刷新的时候刷新数据
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            // Only this call passes true as the first argument to loadHome; all other calls in
            // this class pass false.
            mPresenter.loadHome(true, mPresenter.getHomeAreaName(), mPresenter.getHomeAreaCode());
        }
    }

    /**
     * 设置轮播图数据
     */
    @Override
    public void setAdBean(DdrAdBean mAdBean) {
        // Ads are passed on only when the bean, its datas and a non-empty adlist are all present;
        // otherwise the current ads stay.
        if (mAdBean != null && mAdBean.datas != null) {
            if (!mAdBean.datas.adlist.isEmpty()) {
                mAdapter.setAdList(mAdBean.datas.adlist);
            }
        }
    }

    @Override
    public void setHomeBean(HomeBean data) {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            // The spinner is stopped only when a refresh is showing, and the stop is posted to the
            // view's queue rather than done inline.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
        // The adapter is attached here on every result rather than in setup, so the list is empty
        // until the first home data arrives.
        recyclerViewHome.setAdapter(mAdapter);
        mAdapter.setHomeBean(data);
    }

    @Override
    public void setNewLocation(String areaname, String areacode) {
        // Both name and code must be non-empty. Otherwise a toast is shown and the hainan name and
        // code from resources are used; for example, a valid name with an empty code still falls
        // back.
        if (!TextUtils.isEmpty(areaname) && !TextUtils.isEmpty(areacode)) {
            tvDestination.setText(areaname);
            mPresenter.loadHome(false, areaname, areacode);
        } else {
            showToast(getString(R.string.current_no_location));
            String hainan = getResources().getString(R.string.hainan);
            String code = getResources().getString(R.string.string_hainan_code);
            tvDestination.setText(hainan);
            mPresenter.loadHome(false, hainan, code);
        }
    }


    @Override
    public void setRefreshDefaultCity() {
        // Same fallback city as setNewLocation, but with a different toast and no location values
        // to check.
        showToast(getString(R.string.current_allcannot_location));

        String hainan = getResources().getString(R.string.hainan);
        tvDestination.setText(hainan);
        mPresenter.loadHome(false, getString(R.string.hainan), getString(R.string.string_hainan_code));
    }
}
