/*
 * Runnable that calls checkReadExternalAndCameraPermission on the publish activity when run, so
 * that check can be handed to anything that accepts a Runnable.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class PermissionCheckRunnable implements Runnable {
    final JourneyAccompanyPublishActivity activity;

    PermissionCheckRunnable(JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void run() {
        this.activity.checkReadExternalAndCameraPermission();
    }
}
