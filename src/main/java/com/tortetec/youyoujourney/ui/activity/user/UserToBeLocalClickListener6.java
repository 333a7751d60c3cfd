/*
 * Passes a debounced click through to UserToBeLocalActivity.onClick with the clicked view. Clicks
 * arriving before the ButterKnife base re-enables are ignored.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToBeLocalClickListener6 extends DebouncingOnClickListener {
  private final UserToBeLocalActivity$$ViewBinder binder;
  private final UserToBeLocalActivity activity;

  UserToBeLocalClickListener6(UserToBeLocalActivity$$ViewBinder binder,
      UserToBeLocalActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
