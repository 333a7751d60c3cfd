/*
 * Shows a refreshable list of products for the passed localid; OtherPublishPresenter fills it
 * through the base refresh activity. The isFrom extra picks one of two modes: the other-publish
 * title, or the hope-publish title with a 管理 subtitle. In that mode a click on the view with id
 * value opens UserLocalServiceActivity2 and makes the list reload once when this screen resumes.
 * createPresenter and initHeadLayout read isFromManage, so both rely on getIntentForExtras having
 * run first.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyListInfoBean.DatasEntity.ProdslistEntity;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.product.OtherPublishPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.adapter.OtherPublishAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.BaseDataView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他人发布的该行程服务
 */
public class JourneyOtherPublishActivity extends BaseRefreshDataActivity<ProdslistEntity> implements View.OnClickListener, BaseDataView<ProdslistEntity> {
    private String localId;
    private OtherPublishPresenter presenter;
    private boolean isFromManage;
    /**
     * The adapter is built over this same list instance.
     */
    private List<ProdslistEntity> productList = new ArrayList<>();
    /**
     * Set just before leaving for UserLocalServiceActivity2. onResume clears it and reloads once.
     */
    private boolean needRefresh;

    @Override
    protected BaseListAdapter createAdapter() {
        return new OtherPublishAdapter(this,productList);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout head) {
        if (!isFromManage) {
            head.setTitle(getResources().getString(R.string.other_publish));
        } else {
            head.setTitle(getResources().getString(R.string.hope_publish));
            head.setSubtitle("管理");
            head.subtitle.setOnClickListener(this);
        }
        head.leftIcon.setOnClickListener(this);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView rv) {
        // Adds vertical dividers whose thickness comes from item_divider_height.
        rv.addItemDecoration(new DrawableDividerItemDecoration(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.item_divider_height),
                Color.parseColor("#f4f7f8")));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        presenter = new OtherPublishPresenter();
        presenter.setView(this);
        // The presenter gets the same mode flag that picks the title.
        presenter.setSelf(isFromManage);
        return presenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        // Always asks for page 1 of this local id. onResume reuses this bundle for its reload.
        bundle.putInt("page", 1);
        bundle.putString("localid", localId);
        return bundle;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        localId = intent.getStringExtra("localid");
        // A missing isFrom extra means the plain other-publish mode.
        isFromManage = intent.getBooleanExtra("isFrom",false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                onBackPressed();
                break;
            case R.id.value:
                needRefresh = true;
                next(UserLocalServiceActivity2.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // The flag is cleared first, so each return from UserLocalServiceActivity2 triggers a
            // single reload.
            presenter.requestLoad(true,createRequestBundle());
        }
    }
}
