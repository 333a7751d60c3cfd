/*
 * Shows the journey list for one subject, taking the subject id and title from the launching
 * intent. The base refresh activity asks this class for an adapter, a presenter and a request
 * bundle. The bundle names the "index_special_view" action with the first page, the user id and
 * the subject id. Load-more is turned off, so only that first page is shown, with thin dividers
 * between rows.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.presenter.JourneyListPresenter3;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.JourneyListAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.BaseListView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindSubjectActivity extends BaseRefreshDataActivity<JourneyListBean.DatasEntity.ProdlistEntity> implements BaseListView<JourneyListBean.DatasEntity.ProdlistEntity> {

    private String subjectId;
    private String subjectTitle;
    private JourneyListPresenter3 presenter4;
    /**
     * The same list instance is handed to the adapter, so items the presenter puts here show up in
     * the adapter.
     */
    private List<JourneyListBean.DatasEntity.ProdlistEntity> items = new ArrayList<>();
    private JourneyListAdapter adapter2;
    private Bundle requestParams;

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter is kept in adapter2 as well as returned to the base class.
        adapter2 = new JourneyListAdapter(getContext(), items);
        return adapter2;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        // subjectTitle is null if the "subject_title" extra was missing.
        headLayout.setTitle(subjectTitle);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        // With load-more off, only the page built in createRequestBundle is ever requested.
        recyclerView.setLoadMoreEnabled(false);
        // The divider height is cast to int, which drops any fraction of the dimension.
        recyclerView.addItemDecoration(new DrawableDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen
                .divider_height_small), Color.parseColor("#f4f7f8")));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // The presenter gets both the context and the list view; presenter4 is then unbound in
        // onDestroy.
        presenter4 = new JourneyListPresenter3(this);
        presenter4.setView(this);
        return presenter4;
    }

    @Override
    protected Bundle createRequestBundle() {
        // A fresh bundle is built on every call, so a refresh always asks for firstPage again.
        requestParams = new Bundle();
        requestParams.putString("action", "index_special_view");
        requestParams.putInt("page", firstPage);
        // presenter4 must already be set by createPresenter, or this line throws.
        requestParams.putString("uid", presenter4.getUserId());
        requestParams.putString("sid", subjectId);
        return requestParams;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        subjectId = intent.getStringExtra("sid");
        subjectTitle = intent.getStringExtra("subject_title");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after super.onDestroy, so the presenter no longer holds this activity.
        presenter4.unBindView();
    }
}
