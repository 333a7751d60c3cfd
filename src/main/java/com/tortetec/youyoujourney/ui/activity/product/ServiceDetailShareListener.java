/*
 * Sends a debounced click to the service detail activity's share() method. The clicked view is not
 * passed on.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceDetailShareListener extends DebouncingOnClickListener {
    final ServiceDetailActivity activity;
    final ServiceDetailActivity$$ViewBinder binder;
    ServiceDetailShareListener(ServiceDetailActivity$$ViewBinder serviceDetailActivity$$ViewBinder, ServiceDetailActivity serviceDetailActivity) {
        this.binder = serviceDetailActivity$$ViewBinder;
        this.activity = serviceDetailActivity;
    }
    @Override
    public void doClick(View view) {
        // The base class drops quick repeat taps before this runs, so share() is not called twice
        // in one burst.
        this.activity.share();
    }
}
