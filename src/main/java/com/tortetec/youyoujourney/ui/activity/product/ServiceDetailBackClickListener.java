/*
 * Calls ServiceDetailActivity.back on each debounced click. Quick repeat clicks are dropped before
 * doClick runs, so back runs once per click burst.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceDetailBackClickListener extends DebouncingOnClickListener {
  final ServiceDetailActivity$$ViewBinder binder;

  final ServiceDetailActivity activity;

  ServiceDetailBackClickListener(ServiceDetailActivity$$ViewBinder binder,
      ServiceDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
