/*
 * Both constructor arguments are kept in final fields. Each click the debouncing base class lets
 * through goes to the activity with the view untouched, so the activity's single onClick must tell
 * this view apart from the others.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ChooseTimeBackClickListener: a debounced click reaches
 * JourneyChooseTimeActivity.onClick with the clicked view.
 */
class ChooseTimeAddClickListener extends DebouncingOnClickListener {
  final JourneyChooseTimeActivity$$ViewBinder binder;
  final JourneyChooseTimeActivity activity;

  ChooseTimeAddClickListener(JourneyChooseTimeActivity$$ViewBinder binder, JourneyChooseTimeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View clicked) {
    activity.onClick(clicked);
  }
}
