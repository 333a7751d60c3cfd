/*
 * Passes a debounced click straight to JourneyPublishActivity.onClick. The clicked view is the
 * only argument onClick gets, so it is all that method has to tell which control fired.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JourneyPublishClickListener1 extends DebouncingOnClickListener {
  final JourneyPublishActivity$$ViewBinder binder;

  final JourneyPublishActivity activity;

  JourneyPublishClickListener1(JourneyPublishActivity$$ViewBinder binder,
      JourneyPublishActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(
      view);
  }
}
