/*
 * Forwards each click to the price activity's onCall with the clicked view. As a ButterKnife
 * DebouncingOnClickListener, repeat clicks in quick succession are dropped before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccompanyPriceCallClickListener extends DebouncingOnClickListener {
  final JourneyAccompanyPriceActivity2$$ViewBinder binder;

  final JourneyAccompanyPriceActivity2 activity;

  AccompanyPriceCallClickListener(JourneyAccompanyPriceActivity2$$ViewBinder binder,
      JourneyAccompanyPriceActivity2 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCall(
      view);
  }
}
