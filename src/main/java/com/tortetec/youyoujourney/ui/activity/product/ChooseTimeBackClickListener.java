/*
 * Click handler that the choose-time activity's view binder creates, which forwards each accepted
 * click to the activity's onClick with the clicked view, so the activity can branch on its id.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseTimeBackClickListener extends DebouncingOnClickListener {
  final JourneyChooseTimeActivity$$ViewBinder binder;
  final JourneyChooseTimeActivity activity;

  ChooseTimeBackClickListener(JourneyChooseTimeActivity$$ViewBinder binder, JourneyChooseTimeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat clicks before doClick runs.
   */
  @Override public void doClick(View clicked) {
    activity.onClick(clicked);
  }
}
