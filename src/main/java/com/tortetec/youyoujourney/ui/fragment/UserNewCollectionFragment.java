/*
 * Loads no data and shows only a fixed empty-state message in the fragment's root view.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

/**
 * 我的收藏页（UserFragmentFactory 的 F_COLLECTION）。目前没有页面承载它，只显示空状态。
 */
public class UserNewCollectionFragment extends BaseImplFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_new_collection;
    }

    @Override
    protected void initViewsAndEvents() {
        showEmpty("您还没有收藏哦～", null);
    }

    @Override
    protected View getLoadingTargetView() {
        // The whole root view is handed back as the loading target, so the empty state covers the
        // entire fragment.
        return mRootView;
    }
}
