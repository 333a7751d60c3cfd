package com.tortetec.youyoujourney.ui.activity.product;

class TodayEmptyTask1 implements Runnable {
  final JourneyTodayActivity activity;

  TodayEmptyTask1(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  /**
   * run has no body, so posting this has no effect.
   */
  @Override
  public void run() {
  }
}
