/*
 * Debounced click adapter that passes the clicked view to UserToBeLocalActivity.onClick.
 * ButterKnife's base class swallows further clicks until it re-enables, so a fast double tap
 * reaches onClick once.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToBeLocalClickListener extends DebouncingOnClickListener {
  private final UserToBeLocalActivity$$ViewBinder binder;
  private final UserToBeLocalActivity activity;

  UserToBeLocalClickListener(UserToBeLocalActivity$$ViewBinder binder,
      UserToBeLocalActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
