/*
 * Forwards clicks on a view of UserChoosePublishTypeActivity to that activity's onCall. The
 * ButterKnife DebouncingOnClickListener base drops rapid repeat taps first.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishTypeCallListener extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity;

  PublishTypeCallListener(com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for clicks the debouncing base accepts. The tapped view is passed to onCall
   * unchanged.
   */
  @Override
  public void doClick(View view) {
    activity.onCall(view);
  }
}
