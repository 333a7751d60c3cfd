/*
 * Relays clicks from one view of UserChoosePublishTypeActivity to its onCall method. The
 * DebouncingOnClickListener base from ButterKnife filters rapid repeat taps.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishTypeCallListenerTwo extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity;

  PublishTypeCallListenerTwo(com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Invoked for debounced clicks only. The view is handed to onCall as is, so the handler sees
   * which view fired.
   */
  @Override
  public void doClick(View view) {
    activity.onCall(view);
  }
}
