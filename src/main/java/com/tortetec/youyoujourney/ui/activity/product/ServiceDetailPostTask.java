/*
 * When run, opens the service detail activity's share dialog, so the opening can be posted to run
 * later.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class ServiceDetailPostTask implements Runnable {
    final ServiceDetailActivity activity;

    ServiceDetailPostTask(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }

    @Override
    public void run() {
        this.activity.shareDialog.open();
    }
}
