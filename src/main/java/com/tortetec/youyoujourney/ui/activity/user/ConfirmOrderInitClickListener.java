/*
 * Click handler that calls the confirm-order activity's initViewsAndEvents again on each tap,
 * whichever view was clicked.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

class ConfirmOrderInitClickListener implements View.OnClickListener {
  private final UserToConfirmOrderActivity activity;

  ConfirmOrderInitClickListener(UserToConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.initViewsAndEvents();
  }
}
