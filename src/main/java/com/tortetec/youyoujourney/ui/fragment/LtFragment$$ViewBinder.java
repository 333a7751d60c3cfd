/*
 * Binds six views from the fragment's layout into LtFragment's fields and clears them again.
 * `bind` looks up each id in `source` with `findRequiredView`, then casts the result to the
 * field's declared type. The quoted field name is what the Finder reports if that lookup or cast
 * fails. `unbind` nulls the same six fields, so the fragment must not touch them after `unbind`
 * until `bind` runs again.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class LtFragment$$ViewBinder<T extends com.tortetec.youyoujourney.ui.fragment.LtFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Steps run in the order the fields are declared on the fragment, and each reuses the local
    // `view` for the lookup result.
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.main_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.travel_pager_tab, "field 'mPagerTab'");
    target.mPagerTab = finder.castView(view, R.id.travel_pager_tab, "field 'mPagerTab'");
    view = finder.findRequiredView(source, R.id.travel_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.travel_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.public_head_layout, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.public_head_layout, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.writedeit_fab, "field 'mFloatButton'");
    target.mFloatButton = finder.castView(view, R.id.writedeit_fab, "field 'mFloatButton'");
    view = finder.findRequiredView(source, R.id.view_page_content, "field 'viewPagerContent'");
    target.viewPagerContent = finder.castView(view, R.id.view_page_content, "field 'viewPagerContent'");
  }

  @Override public void unbind(T target) {
    // This must cover the same six fields that `bind` sets, so no view outlives the layout it came
    // from.
    target.mToolbar = null;
    target.mPagerTab = null;
    target.mViewPager = null;
    target.mHeadLayout = null;
    target.mFloatButton = null;
    target.viewPagerContent = null;
  }
}
