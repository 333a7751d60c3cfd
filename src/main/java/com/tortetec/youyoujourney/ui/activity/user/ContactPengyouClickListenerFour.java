/*
 * Sends clicks on a view of UserContactPengyouActivity to the activity's onClick. ButterKnife's
 * DebouncingOnClickListener base suppresses rapid repeat taps first.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactPengyouClickListenerFour extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity;

  ContactPengyouClickListenerFour(com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Reached only for accepted clicks. The tapped view goes to the activity's single onClick
   * handler without change.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
