/*
 * Routes a debounced click to the service detail activity's collect() method. The Butter Knife
 * base class drops a second tap arriving in the same burst.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceDetailCollectListener extends DebouncingOnClickListener {
    final ServiceDetailActivity$$ViewBinder binder;
    final ServiceDetailActivity activity;

    ServiceDetailCollectListener(ServiceDetailActivity$$ViewBinder serviceDetailActivity$$ViewBinder, ServiceDetailActivity serviceDetailActivity) {
        this.binder = serviceDetailActivity$$ViewBinder;
        this.activity = serviceDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is ignored, so any view bound to this listener triggers the same collect().
        this.activity.collect();
    }
}
