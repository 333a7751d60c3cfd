/*
 * Smoothly scrolls the activity's parent_scrollview to a vertical offset fixed at construction,
 * keeping x at 0.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class PublishScrollToTask implements Runnable {
  final JourneyPublishActivity activity;

  final int scrollY;

  PublishScrollToTask(JourneyPublishActivity activity, int scrollY) {
    this.activity = activity;
    this.scrollY = scrollY;
  }

  @Override
  public void run() {
    activity.parent_scrollview.smoothScrollTo(0, scrollY);
  }
}
