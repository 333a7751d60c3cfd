/*
 * Forwards debounced clicks on its view to LocationSearchActivity.click, where the activity
 * handles them; the ButterKnife base class drops repeat clicks that arrive in quick succession.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSearchButtonClickListener extends DebouncingOnClickListener {
  final LocationSearchActivity$$ViewBinder binder;

  final LocationSearchActivity activity;

  LocationSearchButtonClickListener(LocationSearchActivity$$ViewBinder binder,
      LocationSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
