/*
 * Forwards clicks to the price activity's onCall, passing the clicked view along. ButterKnife's
 * DebouncingOnClickListener ignores rapid repeat clicks before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccompanyPriceCallListener extends DebouncingOnClickListener {
    final JourneyAccompanyPriceActivity2$$ViewBinder binder;
    final JourneyAccompanyPriceActivity2 activity;

    AccompanyPriceCallListener(JourneyAccompanyPriceActivity2$$ViewBinder binder, JourneyAccompanyPriceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
