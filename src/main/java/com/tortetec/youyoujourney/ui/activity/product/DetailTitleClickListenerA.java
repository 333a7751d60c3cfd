/*
 * Debounced click listener that hands the clicked view to the detail activity's titleClick. One
 * handler serves several title views, and listeners A, B and C all call it the same way.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTitleClickListenerA extends DebouncingOnClickListener {
    final JourneyDetatilActivity$$ViewBinder binder;
    final JourneyDetatilActivity activity;

    DetailTitleClickListenerA(JourneyDetatilActivity$$ViewBinder binder, JourneyDetatilActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.titleClick(view);
    }
}
