/*
 * Runnable that smooth-scrolls the activity's parent_linear_layout to the stored view's position
 * when it runs.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

class ScrollToViewRunnable implements Runnable {
  private final UserToBeLocalActivity activity;
  private final View view;

  ScrollToViewRunnable(UserToBeLocalActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void run() {
    // getX and getY are relative to the view's own parent and are truncated to int.
    activity.parent_linear_layout.smoothScrollTo(((int) view.getX()), ((int) view.getY()));
  }
}
