/*
 * Shows a refreshable list of evaluation entries for one item, under the title "评价". The base
 * refresh activity calls the overridden hooks for the adapter, presenter and request bundle.
 * CommentAdapter is built over the comments list, and ProductCommentPresenter gets this activity
 * as its view. The request bundle carries page 1 and the id read from the launching Intent's "pid"
 * extra, so getIntentForExtras must run before createRequestBundle or null is sent.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyCommentBean;
import com.tortetec.youyoujourney.presenter.ProductCommentPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.CommentAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseRefreshDataActivity<JourneyCommentBean.DatasEntity.EvallistEntity> implements View.OnClickListener,BaseStateView<JourneyCommentBean.DatasEntity.EvallistEntity>{

    private ProductCommentPresenter presenter3;
    private List<JourneyCommentBean.DatasEntity.EvallistEntity> comments=new ArrayList<>();
    /**
     * Holds the "pid" extra; it is null when the Intent lacks that extra.
     */
    private String  targetId;

    @Override
    protected BaseListAdapter createAdapter() {
        return new CommentAdapter(this,comments);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        headLayout.setTitle("评价");
        headLayout.leftIcon.setOnClickListener(this);
    }

    /**
     * 完成对RecyclerView的配置
     *
     * @param recyclerView recyclerView
     */
    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    /**
     * 取得当前页面要使用的presenter
     *
     * @return presenter
     */
    @Override
    protected BaseListPresenter createPresenter() {
        presenter3 = new ProductCommentPresenter(this);
        presenter3.setView(this);
        return presenter3;
    }

    /**
     * 创建请求网络的Bundle
     *
     * @return bundle
     */
    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle=new Bundle();
        bundle.putInt("page",1);
        // Unlike the collect list, no user id is sent here; the request carries only the page and
        // pid.
        bundle.putString("pid",targetId);
        return bundle;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        targetId=intent.getStringExtra("pid");
    }

    @Override
    public void onClick(View view) {
        // Only the head's left icon gets this listener, and onBackPressed closes the screen
        // through the normal back path instead of calling finish directly.
        onBackPressed();
    }
}
