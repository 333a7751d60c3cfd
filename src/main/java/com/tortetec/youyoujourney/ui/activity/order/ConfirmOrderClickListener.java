/*
 * Forwards taps on its view to the activity's confirmOrder; extending ButterKnife's
 * DebouncingOnClickListener means a burst of repeated taps produces a single call.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderClickListener extends DebouncingOnClickListener {
  final ConfirmOrderActivity$$ViewBinder binder;
  final ConfirmOrderActivity activity;

  ConfirmOrderClickListener(ConfirmOrderActivity$$ViewBinder binder, ConfirmOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View doClickView) {
    activity.confirmOrder();
  }

}
