/*
 * Connects BaseRefreshDataActivity to its layout for ButterKnife. bind finds each view the
 * activity needs in source, casts it to the type of the matching field and stores it on target. It
 * then attaches a click listener to bt_call that calls the activity's onCall. unbind sets the
 * seven fields back to null, so activity code that reads them after unbind gets nulls.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class BaseRefreshDataActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent, with the quoted field named in its message,
    // so every one of these views must exist in the layout.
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
    view = finder.findRequiredView(source, 2131624475, "field 'layout_operator'");
    target.layout_operator = finder.castView(view, 2131624475, "field 'layout_operator'");
    view = finder.findRequiredView(source, 2131624252, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, 2131624252, "field 'mAppBar'");
    // bt_call gets no field; only its click is wired, through a debouncing listener.
    view = finder.findRequiredView(source, R.id.bt_call, "method 'onCall'");
    view.setOnClickListener(new OnCallClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mHeadLayout = null;
    target.mRecyView = null;
    target.mSwipeRefresh = null;
    target.mLlContent = null;
    target.mRootLayout = null;
    target.layout_operator = null;
    target.mAppBar = null;
  }
}
