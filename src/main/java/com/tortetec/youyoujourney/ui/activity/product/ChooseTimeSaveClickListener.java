/*
 * Connects one view binding to the choose-time activity. Both constructor arguments go into final
 * fields, and each click the debouncing base class passes through reaches the activity with the
 * view unchanged and no checks of its own.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to JourneyChooseTimeActivity.onClick, which branches on the clicked
 * view's id.
 */
class ChooseTimeSaveClickListener extends DebouncingOnClickListener {
    final JourneyChooseTimeActivity$$ViewBinder binder;
    final JourneyChooseTimeActivity activity;

    ChooseTimeSaveClickListener(JourneyChooseTimeActivity$$ViewBinder binder, JourneyChooseTimeActivity journeyChooseTimeActivity) {
        this.binder = binder;
        this.activity = journeyChooseTimeActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
