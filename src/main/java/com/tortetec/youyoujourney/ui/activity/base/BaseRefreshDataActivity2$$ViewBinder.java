/*
 * Connects BaseRefreshDataActivity2 to its layout for ButterKnife. bind finds each required view
 * in source, casts it to the matching field's type and assigns it on target. It binds the same
 * views as the first activity's binder plus tv_warning, then gives bt_call a
 * BaseRefresh2CallClickListener built from this binder and target. unbind nulls all eight fields
 * but leaves that listener on the button.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class BaseRefreshDataActivity2$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each findRequiredView throws if the layout lacks that id, with the quoted field in its
    // message, so the layout must hold all of them.
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.tv_top_title, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, 2131624474, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, 2131624474, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.sr_layout, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.sr_layout, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, 2131624472, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, 2131624472, "field 'mLlContent'");
    view = finder.findRequiredView(source, 2131624139, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, 2131624139, "field 'mRootLayout'");
    // tv_warning is the one view bound here that the other base activity's binder does not bind.
    view = finder.findRequiredView(source, 2131624476, "field 'tv_warning'");
    target.tv_warning = finder.castView(view, 2131624476, "field 'tv_warning'");
    view = finder.findRequiredView(source, 2131624475, "field 'layout_operator'");
    target.layout_operator = finder.castView(view, 2131624475, "field 'layout_operator'");
    view = finder.findRequiredView(source, 2131624252, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, 2131624252, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.bt_call, "method 'onCall'");
    view.setOnClickListener(new BaseRefresh2CallClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mHeadLayout = null;
    target.mRecyView = null;
    target.mSwipeRefresh = null;
    target.mLlContent = null;
    target.mRootLayout = null;
    target.tv_warning = null;
    target.layout_operator = null;
    target.mAppBar = null;
  }
}
