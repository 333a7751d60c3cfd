/*
 * Shows the users who liked one travel entry, using the refresh-list base activity with a
 * follower-style adapter over the likes list. The travel id comes from the launching intent and
 * goes into the request bundle with the presenter's user id. Both the intent read and presenter
 * creation must therefore happen before that bundle is built. The back icon, or any other click
 * routed here, closes the screen.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.presenter.TravelLikePresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.FollowerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity extends BaseRefreshDataActivity<LikeListBean.DatasEntity.ZanlistEntity> implements View.OnClickListener, BaseStateView<LikeListBean.DatasEntity.ZanlistEntity> {

    private List<LikeListBean.DatasEntity.ZanlistEntity> likes = new ArrayList<>();
    private String travelId;

    private TravelLikePresenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new FollowerAdapter(this, likes);
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // Kept in a field as well as returned, because createRequestBundle reads the user id from
        // it.
        presenter = new TravelLikePresenter(this);
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        headLayout.setTitle("点赞的人");
        headLayout.leftIcon.setOnClickListener(this);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle b = new Bundle();
        // Always asks for page 1; travelid is null if the intent carried no "travelId" extra.
        b.putInt("page", 1);
        b.putString("uid", presenter.getUserId());
        b.putString("travelid", travelId);
        return b;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        travelId = intent.getStringExtra("travelId");
    }

    @Override
    public void onClick(View v) {
        finish();
    }


}
