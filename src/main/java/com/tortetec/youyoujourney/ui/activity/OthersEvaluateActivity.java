/*
 * Lists user evaluations page by page through the refresh-list base activity, with an adapter that
 * reports user and product taps back here. The presenter is attached and reads its source before
 * it is handed to the base class. The request bundle asks the "guide_product_evalist" action for
 * the first page under the presenter's user id. Intent extras are kept as one bundle and handed
 * back unchanged whenever load-more parameters are requested. Tapping a user opens
 * UserDetailActivity with uid and username extras; tapping a product goes through
 * AppUtils.openProductDetail.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.presenter.AppraisePresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.AppraiseActionListener;
import com.tortetec.youyoujourney.ui.adapter.UserAppraiseAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.ExtrasView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OthersEvaluateActivity extends BaseRefreshDataActivity<UserAppraiseBean.Eval> implements
        View.OnClickListener, AppraiseActionListener, ExtrasView<UserAppraiseBean.Eval> {

    private final List<UserAppraiseBean.Eval> evaluates = new ArrayList<>();
    private Bundle extras;
    private PublicHeadLayout headLayout;
    private AppraisePresenter presenter;
    private UserAppraiseAdapter evaluateAdapter;
    private boolean isOwnProfile;

    @Override
    protected BaseListAdapter createAdapter() {
        evaluateAdapter = new UserAppraiseAdapter(this, evaluates, isOwnProfile);
        // Registering this activity as listener makes onUserClick and onProductClick the handlers
        // for taps inside list rows.
        evaluateAdapter.setListener(this);
        return evaluateAdapter;
    }

    @Override
    protected BaseListPresenter createPresenter() {
        presenter = new AppraisePresenter();
        presenter.attachView(this);
        presenter.readIsFrom();
        return presenter;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        this.headLayout = headLayout;
        headLayout.setTitle("用户评价");
        headLayout.leftIcon.setOnClickListener(this);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle b = new Bundle();
        // firstPage comes from the base activity, so the first request uses whatever starting page
        // it defines rather than a fixed number.
        b.putInt("page", firstPage);
        b.putString("action", "guide_product_evalist");
        b.putString("uid", presenter.getUserId());
        return b;
    }

    @Override
    public void setFinished(boolean isFinished) {
    }

    @Override
    public Bundle showLoadMore() {
        // Returns the bundle saved in getExtrasFromIntent, which stays null until that hook has
        // run.
        return extras;
    }

    @Override
    protected void getExtrasFromIntent(Bundle extras) {
        this.extras = extras;
    }


    @Override
    public void onClick(View v) {
        // Only the header's left icon is handled; clicks from any other view id fall through and
        // do nothing.
        switch (v.getId()) {
            case R.id.left_icon:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onUserClick(String uid, String username) {
        Intent intent = new Intent(getContext(), UserDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("username", username);
        getContext().startActivity(intent);
    }

    @Override
    public void onProductClick(String productId, String productName) {
        AppUtils.openProductDetail(productId, productName);
    }
}
