/*
 * Sends debounced clicks on its view to LocationExampleActivity.clickSearch with the clicked view,
 * keeping the binder and activity it was created with; rapid repeat clicks are dropped by the
 * ButterKnife base class.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
  final LocationExampleActivity$$ViewBinder binder;

  final LocationExampleActivity activity;

  SearchButtonClickListener(LocationExampleActivity$$ViewBinder binder,
      LocationExampleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSearch(view);
  }
}
