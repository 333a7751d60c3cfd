/*
 * Passes a debounced click to LocationExampleActivity.clickSearch with the clicked view, behaving
 * exactly like SearchButtonClickListener; the ButterKnife base class filters rapid repeats.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final LocationExampleActivity$$ViewBinder binder;

  final LocationExampleActivity activity;

  SearchClickListener(LocationExampleActivity$$ViewBinder binder, LocationExampleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSearch(view);
  }
}
