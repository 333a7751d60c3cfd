/*
 * Debounced click listener that passes the clicked view on to the detail activity's titleClick. It
 * acts exactly like listeners A and C, so titleClick must tell the views apart.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTitleClickListenerB extends DebouncingOnClickListener {
    final JourneyDetatilActivity$$ViewBinder binder;
    final JourneyDetatilActivity activity;

    DetailTitleClickListenerB(JourneyDetatilActivity$$ViewBinder binder, JourneyDetatilActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.titleClick(view);
    }
}
