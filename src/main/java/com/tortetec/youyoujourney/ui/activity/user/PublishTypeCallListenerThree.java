/*
 * Sends taps on a view of UserChoosePublishTypeActivity to the activity's onCall method. The
 * ButterKnife DebouncingOnClickListener base suppresses rapid repeated taps.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishTypeCallListenerThree extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity;

  PublishTypeCallListenerThree(com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Reached only after the debounce accepts the click. onCall gets the actual source view.
   */
  @Override
  public void doClick(View view) {
    activity.onCall(view);
  }
}
