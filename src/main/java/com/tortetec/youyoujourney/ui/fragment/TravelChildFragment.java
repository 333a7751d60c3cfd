/*
 * Shows one travel-photo tab, follow, latest or hot, chosen by the "which" argument, through a
 * JourneyListPresenter2 and a TravelAdapter. setBundleToRequest maps that argument to a server
 * action and records it in mPosition, which showEmpty, setHotLabel and setAdResult then consult.
 * The public refresh methods each request page 1 of a fixed action for the presenter's current
 * user, whatever tab this fragment shows. A scroll listener hides the floating button while the
 * list moves and shows it again when it stops.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.presenter.JourneyListPresenter2;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.TravelAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.ui.view.HotLabelView;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TravelChildFragment extends BaseRefreshFragment<TravellistEntity> implements HotLabelView<TravellistEntity> {

    /**
     * These values are the "which" argument values that pick the tab.
     */
    private static final int FOLLOW = 0;

    private static final int LATEST = 1;

    private static final int HOT = 2;

    private static final int DEFAULT_FIRST_PAGE = 1;


    private List<TravellistEntity> datas = new ArrayList<>();
    private TravelAdapter mTravelChildAdapter;
    private JourneyListPresenter2 mPresenter;
    private Bundle mBundle;
    /**
     * Stays 0, which equals FOLLOW, until setBundleToRequest has run, so the tab checks below
     * treat this page as the follow tab until then.
     */
    private int mPosition;
    /**
     * The user id used by the latest setBundleToRequest call.
     */
    private String mTempUid;

    FloatingActionButton mFloatButton;

    @Override
    protected void onUserVisible() {

    }



    /**
     * Shows the refresh indicator and reloads page 1 of the latest list, passing true to
     * requestLoad.
     */
    public void refreshNewDataFromServer(){
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_travelnew");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mPresenter.getUserId());
        mPresenter.requestLoad(true, mBundle);
    }

    public void refreshHotDataFromServer(){
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "index_index_travelhot");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mPresenter.getUserId());
        mPresenter.requestLoad(true, mBundle);
    }

    /**
     * Puts a single entry at the top of the adapter without a server request.
     */
    public void refreshTempData(TravellistEntity bean) {
        mTravelChildAdapter.addTopEntry(bean);
    }

    public void refreshLatestToDelete() {
        // 在最新图片删除的时候 , 要在 adapter  中删除相应的 图片 , 在刷新数据
        mTravelChildAdapter.removeTopEntry();
        mTravelChildAdapter.notifyDataSetChanged();
    }

    public void refreshFollowData(){
        showRefreshing();
        mBundle = new Bundle();
        mBundle.putString("action", "user_travel_myfollow");
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mPresenter.getUserId());
        mPresenter.requestLoad(true, mBundle);
    }

    @Override
    protected Bundle setBundleToRequest() {
        // An argument outside 0 to 2 matches no case, so the bundle gets page and uid but no
        // action.
        mPosition = getArguments().getInt("which");
        mBundle = new Bundle();
        switch (mPosition) {
            case FOLLOW:
                 mBundle.putString("action", "user_travel_myfollow");
                break;
            case LATEST:
                 mBundle.putString("action", "index_index_travelnew");
                break;
            case HOT:
                mBundle.putString("action", "index_index_travelhot");
                break;
        }
        // The user id is read from the presenter on each call rather than kept from an earlier
        // one.
        mTempUid = mPresenter.getUserId();
        mBundle.putInt("page", DEFAULT_FIRST_PAGE);
        mBundle.putString("uid", mTempUid);
        return mBundle;
    }

    /**
     *
     * @return  adapter
     */
    @Override
    protected BaseListAdapter setAdapter() {
        // Besides the shared datas list, the adapter gets the base class's child content, screen
        // height and width, and the presenter.
        mTravelChildAdapter = new TravelAdapter(mChildContent,getContext(), datas,mScreenHeight,mScreenWidth,mPresenter);
        return mTravelChildAdapter;
    }

    /**
     *
     * @param recyView innerRecyclerView
     */
    @Override
    protected void setCustomRecyclerView(PullToRecyclerView recyView) {
        recyView.addItemDecoration(new DrawableDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                (int)getResources().getDimension(R.dimen.x3),
                Color.parseColor("#f4f7f8")));
        // mFloatButton must have been set through setFloatButton before the first scroll, since
        // this listener uses it without a null check.
        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mFloatButton.show();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mFloatButton.hide();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mFloatButton.hide();
                        break;
                }

            }
        });
    }

    @Override
    protected BaseListPresenter setPresenter() {
        mPresenter = new JourneyListPresenter2(getContext());
        mPresenter.setView(this);
        return mPresenter;
    }

    public void setFloatButton(FloatingActionButton floatButton){
        mFloatButton = floatButton;
    }

    @Override
    public void showEmpty(String message, View.OnClickListener clickListener) {
        // An empty follow list gets its own prompt.
        if (mPosition == FOLLOW){
            super.showEmpty("快去隔壁关注其他小伙伴吧！",clickListener);
        }else {
            super.showEmpty(message,clickListener);
        }
    }

    @Override
    public void setHotLabel(SearchRecommendBean recommendBean) {
        // Tags are only applied on the LATEST tab.
        if (recommendBean!=null && mPosition == LATEST) {
            // A non-null bean is assumed to carry datas, whose taglist goes to the adapter.
            mTravelChildAdapter.setTags(recommendBean.datas.taglist);
        }
    }

    @Override
    public void setAdResult(DdrAdBean bean) {
        // Ads are only applied on the LATEST tab.
        if (bean!=null && mPosition == LATEST) {
            mTravelChildAdapter.setAds(bean.datas.adlist);
        }
    }
}
