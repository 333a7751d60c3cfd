/*
 * Routes a click through ButterKnife's debouncing listener to LocationSearchActivity.click,
 * passing the clicked view on unchanged; the binder and activity it was built with are kept in
 * final fields.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSearchClickListener extends DebouncingOnClickListener {
  final LocationSearchActivity$$ViewBinder binder;

  final LocationSearchActivity activity;

  LocationSearchClickListener(LocationSearchActivity$$ViewBinder binder,
      LocationSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
