/*
 * Relays taps on a view of UserContactPengyouActivity to its onClick method. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeated taps first.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactPengyouClickListenerTwo extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity;

  ContactPengyouClickListenerTwo(com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs for debounced clicks only. The view is passed straight to the activity so its handler
   * receives the actual source.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
