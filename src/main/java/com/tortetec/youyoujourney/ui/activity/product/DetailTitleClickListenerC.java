/*
 * Debounced click listener that forwards the clicked view to the detail activity's titleClick. It
 * shares that single handler with listeners A and B, which behave identically.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTitleClickListenerC extends DebouncingOnClickListener {
    final JourneyDetatilActivity$$ViewBinder binder;
    final JourneyDetatilActivity activity;

    DetailTitleClickListenerC(JourneyDetatilActivity$$ViewBinder binder, JourneyDetatilActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.titleClick(view);
    }
}
