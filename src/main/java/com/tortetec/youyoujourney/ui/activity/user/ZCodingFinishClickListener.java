/*
 * Debounced click adapter that calls UserZCodingActivity.finishActivity with the clicked view.
 * Repeat taps are dropped until ButterKnife's base class re-arms, so finishActivity runs once per
 * burst.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZCodingFinishClickListener extends DebouncingOnClickListener {
  private final UserZCodingActivity$$ViewBinder binder;
  private final UserZCodingActivity activity;

  ZCodingFinishClickListener(UserZCodingActivity$$ViewBinder binder, UserZCodingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.finishActivity(view);
  }
}
