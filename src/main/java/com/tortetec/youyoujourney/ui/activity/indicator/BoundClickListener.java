/*
 * Forwards clicks on a bound view to the activity's onCall(v); extending Butter Knife's
 * DebouncingOnClickListener means the base class decides when doClick runs and drops rapid
 * repeats.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoundClickListener extends DebouncingOnClickListener {
    final AbstractFragmentActivity$$ViewBinder binder;
    final AbstractFragmentActivity activity;

    BoundClickListener(AbstractFragmentActivity$$ViewBinder binder, AbstractFragmentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onCall(v);
    }
}
