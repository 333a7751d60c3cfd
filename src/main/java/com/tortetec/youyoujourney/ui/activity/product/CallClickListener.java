/*
 * Click handler that the price activity's view binder creates, which forwards each accepted click
 * to the activity's onCall with the clicked view, so the activity can branch on its id.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallClickListener extends DebouncingOnClickListener {
  final JourneyAccompanyPriceActivity2$$ViewBinder binder;
  final JourneyAccompanyPriceActivity2 activity;

  CallClickListener(JourneyAccompanyPriceActivity2$$ViewBinder binder, JourneyAccompanyPriceActivity2 activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat clicks before doClick runs.
   */
  @Override public void doClick(View clicked) {
    activity.onCall(clicked);
  }
}
