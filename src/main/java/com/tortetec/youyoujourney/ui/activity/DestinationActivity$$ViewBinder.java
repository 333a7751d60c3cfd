/*
 * Binds each field of a DestinationActivity to its view and later clears the fields again. bind
 * looks up each view in source through the Finder as a required view, casts it to the field's type
 * and assigns it. unbind sets the same eleven fields to null. A field added to or removed from the
 * activity's @Bind set needs a matching lookup pair in bind and a null assignment in unbind, or
 * the two methods fall out of step.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DestinationActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.DestinationActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when no view with that id
    // exists in source. Every view listed here must therefore be present in the inflated layout,
    // or binding fails at its first missing view.
    view = finder.findRequiredView(source, R.id.head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.head, "field 'mHead'");
    view = finder.findRequiredView(source, 2131624191, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, 2131624191, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, 2131624194, "field 'mDialog'");
    target.mDialog = finder.castView(view, 2131624194, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.sideBar, "field 'mSideBar'");
    view = finder.findRequiredView(source, 2131624187, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, 2131624187, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvTopCurrent'");
    target.tvTopCurrent = finder.castView(view, R.id.tv_current, "field 'tvTopCurrent'");
    view = finder.findRequiredView(source, 2131624192, "field 'tvHotCity'");
    target.tvHotCity = finder.castView(view, 2131624192, "field 'tvHotCity'");
    view = finder.findRequiredView(source, 2131624188, "field 'mLlLocation'");
    target.mLlLocation = finder.castView(view, 2131624188, "field 'mLlLocation'");
    view = finder.findRequiredView(source, R.id.current_location, "field 'mCurrentLocation'");
    target.mCurrentLocation = finder.castView(view, R.id.current_location, "field 'mCurrentLocation'");
  }

  @Override
  public void unbind(T target) {
    target.mHead = null;
    target.mTvLocation = null;
    target.mGridView = null;
    target.mListView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mRlContent = null;
    target.tvTopCurrent = null;
    target.tvHotCity = null;
    target.mLlLocation = null;
    target.mCurrentLocation = null;
  }
}
