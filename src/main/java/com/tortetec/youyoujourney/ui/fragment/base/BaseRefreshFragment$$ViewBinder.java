/*
 * Fills BaseRefreshFragment's recycler, swipe layout, target frame and child content fields by
 * resource id when ButterKnife binds the fragment, and sets them back to null on unbind. Each
 * lookup is required, so a layout missing any of the four ids fails at bind time.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

/**
 * BaseRefreshFragment View Binder
 */
public class BaseRefreshFragment$$ViewBinder<T extends BaseRefreshFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView converts each found view to the declared type of its field.
        target.mRecyView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_lv, "field 'mRecyView'"), R.id.recycler_lv, "field 'mRecyView'");
        target.mSwipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mTarget = finder.castView((View) finder.findRequiredView(source, R.id.target, "field 'mTarget'"), R.id.target, "field 'mTarget'");
        target.mChildContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_child_content, "field 'mChildContent'"), R.id.layout_child_content, "field 'mChildContent'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyView = null;
        target.mSwipeRefresh = null;
        target.mTarget = null;
        target.mChildContent = null;
    }
}
