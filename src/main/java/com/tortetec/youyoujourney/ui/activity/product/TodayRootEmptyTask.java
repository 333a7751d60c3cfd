/*
 * A Runnable that keeps the activity but does nothing when run.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class TodayRootEmptyTask implements Runnable {
  final JourneyTodayActivity activity;

  TodayRootEmptyTask(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
  }
}
