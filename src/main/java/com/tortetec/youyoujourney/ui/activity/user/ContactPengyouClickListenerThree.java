/*
 * Delivers clicks from one view of UserContactPengyouActivity to the activity's onClick. The
 * ButterKnife DebouncingOnClickListener base discards rapid repeat taps.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactPengyouClickListenerThree extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity;

  ContactPengyouClickListenerThree(com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks that pass the debounce get here. The same view object is forwarded to the
   * activity's handler.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
