/*
 * Passes clicks on a view of UserContactPengyouActivity to the activity's shared onClick. It goes
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactPengyouClickListenerFive extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity;

  ContactPengyouClickListenerFive(com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for clicks the base class lets through. The view is handed over as is, so the
   * activity sees which view was tapped.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
