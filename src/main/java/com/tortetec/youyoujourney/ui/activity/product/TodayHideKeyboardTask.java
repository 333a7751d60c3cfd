/*
 * Runs the today activity's storage permission check. It reaches the activity through the click
 * listener that posted it.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class TodayHideKeyboardTask implements Runnable {
  final TodayHideKeyboardClickListener parent;

  TodayHideKeyboardTask(TodayHideKeyboardClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.checkStoragePermission();
  }
}
