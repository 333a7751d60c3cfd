/*
 * Shows the discovery screen as a three-column grid of hot subjects and turns taps into
 * navigation. During setup the grid gets a FindAdapter that calls back into this fragment, and a
 * HotSubjectPresenter is bound and asked for data once. The presenter answers through
 * setHotSubject or setNoSubject. The first item's showLoading flag becomes the isLoadingData
 * guard, which decides whether a network-error tap may request again. Subject and top-navigation
 * taps build intents for a subject page, a web page or the second-level discovery page.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.domain.ProTypeBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.presenter.HotSubjectPresenter;
import com.tortetec.youyoujourney.ui.activity.FindSecondActivity;
import com.tortetec.youyoujourney.ui.activity.FindSubjectActivity;
import com.tortetec.youyoujourney.ui.adapter.FindAdapter;
import com.tortetec.youyoujourney.ui.adapter.FindAdapterListener;
import com.tortetec.youyoujourney.ui.view.HotSubjectView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class FindFragment extends BaseImplFragment implements FindAdapterListener, HotSubjectView {


    @Bind(R.id.find_list)
    RecyclerView mRecyclerView;
    private HotSubjectPresenter mPresenter;
    private FindAdapter mAdapter;
    public static final String SUBJECT_TITLE = "subject_title";
    public static final String SID = "sid";
    /**
     * Guard read through checkIsLoading. It is set true when the first request is sent, and
     * afterwards it is copied from the showLoading flag of the first delivered item.
     */
    private boolean isLoadingData = false;
    public static final String FRAGMENT_POSITION_TAG = "fragment_position_tag";

    ArrayList<ProTypeBean.DatasEntity.TypelistEntity> mHotSubject=new ArrayList<ProTypeBean.DatasEntity.TypelistEntity>();

    private static final int DEFAULT_SPAN_COUNT = 3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The adapter must exist before bindPresenter runs, because setHotSubject and setNoSubject
        // write straight into mAdapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), DEFAULT_SPAN_COUNT));
        mAdapter = new FindAdapter().setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        bindPresenter();
    }

    /**
     * 绑定热门专题的Presenter
     */
    private void bindPresenter() {
        mPresenter = new HotSubjectPresenter();
        mPresenter.bindView(this);
        if (checkIsLoading()) {
            mPresenter.loadHotSubjects();
            isLoadingData = true;
        }
    }

    @Override
    public void onClickNetError() {
        if (checkIsLoading()) {
            mPresenter.loadHotSubjects();
        }
    }

    /**
     * 检查是否可以加载数据,正在加载数据时返回false
     */
    private boolean checkIsLoading() {
        return !isLoadingData;
    }

    @Override
    public void onClickSubject(HotSubject.DatasBean.ProdlistBean prodlistBean) {
        //flag 1为专题,否则有url时打开H5页面
        Intent intent = null;
        // flag 1 opens the subject page with sid and title. Any other flag opens the web page only
        // when url is non-empty; for example, flag 0 with an empty url builds no intent.
        if (prodlistBean.flag == 1) {

            intent = new Intent(getContext(), FindSubjectActivity.class);
            intent.putExtra(SID, prodlistBean.sid);
            intent.putExtra(SUBJECT_TITLE, prodlistBean.title);

        } else if (!TextUtils.isEmpty(prodlistBean.url)) {

            intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
            intent.putExtra("msgUrl", prodlistBean.url);
            intent.putExtra("title",prodlistBean.title);
        }

        // intent is still null when neither branch matched, so the tap does nothing.
        if(intent !=null){
            getContext().startActivity(intent);
        }

    }

    /**
     * 点击顶部导航栏Item的时候,打开对应位置的发现二级页面
     *
     * @param position 导航栏Item的位置
     */
    @Override
    public void onClickTopNavigation(int position) {
        Intent intent = new Intent(getContext(), FindSecondActivity.class);
        intent.putExtra(FRAGMENT_POSITION_TAG, position);
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // mPresenter is null if initViewsAndEvents never ran, hence the check. The view is
        // detached from the presenter before the superclass teardown.
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void setNoSubject(ArrayList<HotSubject.DatasBean.ProdlistBean> hotSubjects) {
        // Expects a non-empty list. The first element's showLoading flag becomes the new guard
        // value, so the presenter decides through that flag whether onClickNetError may request
        // again.
        isLoadingData = hotSubjects.get(0).showLoading;
        mAdapter.setData(hotSubjects);
    }

    @Override
    public void setHotSubject(List<HotSubject.DatasBean.ProdlistBean> data) {
        // Same rule as setNoSubject: data must hold at least one item, and that item's showLoading
        // sets the guard before the adapter gets the list.
        isLoadingData = data.get(0).showLoading;
        mAdapter.setData(data);
    }
}
