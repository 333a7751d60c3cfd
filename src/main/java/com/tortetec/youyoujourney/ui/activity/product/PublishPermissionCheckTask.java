/*
 * Calls the activity's combined storage and camera permission check whenever it runs, so the check
 * can be posted for later.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class PublishPermissionCheckTask implements Runnable {
  final JourneyPublishActivity activity;

  PublishPermissionCheckTask(JourneyPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.checkReadExternalAndCameraPermission();
  }
}
