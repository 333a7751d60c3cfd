/*
 * Forwards a click to UserToBeLocalActivity.onClick with the clicked view. The debouncing base
 * class keeps repeat taps from reaching onClick until it has re-armed.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToBeLocalClickListener4 extends DebouncingOnClickListener {
  private final UserToBeLocalActivity$$ViewBinder binder;
  private final UserToBeLocalActivity activity;

  UserToBeLocalClickListener4(UserToBeLocalActivity$$ViewBinder binder,
      UserToBeLocalActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
