package com.tortetec.youyoujourney.ui.activity.product;

class TodayEmptyTask2 implements Runnable {
  final JourneyTodayActivity activity;

  TodayEmptyTask2(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  /**
   * run has no body, so posting this has no effect.
   */
  @Override
  public void run() {
  }
}
