/*
 * Shows a refreshable list of collect entries for one product, under the title "感兴趣的人". The base
 * refresh activity gets the adapter, presenter and request bundle through the overridden hooks.
 * The adapter is built over collectList, and the ProductCollectPresenter is attached to this
 * activity as its collect view. The request bundle reads the user id from that presenter and the
 * product id from the launching Intent, so createPresenter and getIntentForExtras must both run
 * before createRequestBundle.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.presenter.ProductCollectPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.CollectAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseRefreshDataActivity<CollectListBean.DatasEntity.CollectlistEntity> implements View.OnClickListener,BaseStateView<CollectListBean.DatasEntity.CollectlistEntity>{

    /**
     * Kept so createRequestBundle can ask it for the user id; it is null until createPresenter
     * runs.
     */
    private ProductCollectPresenter presenter2;
    private List<CollectListBean.DatasEntity.CollectlistEntity> collectList=new ArrayList<>();
    private String  productId;

    @Override
    protected BaseListAdapter createAdapter() {
        return new CollectAdapter(this,collectList);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        headLayout.setTitle("感兴趣的人");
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
        presenter2 = new ProductCollectPresenter(this);
        presenter2.attachCollectView(this);
        return presenter2;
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
        bundle.putString("uid",presenter2.getUserId());
        // The Intent extra is read under "pId" with a capital I; if the extra is absent, null is
        // put here under "pid".
        bundle.putString("pid",productId);
        return bundle;
    }

    /**
     * 从Intent中取得限定信息
     *
     * @param intent intent
     */
    @Override
    protected void getIntentForExtras(Intent intent) {
        productId = intent.getStringExtra("pId");
    }

    @Override
    public void onClick(View view) {
        // The head's left icon is the only view given this listener, so any click closes the list.
        finish();
    }
}
