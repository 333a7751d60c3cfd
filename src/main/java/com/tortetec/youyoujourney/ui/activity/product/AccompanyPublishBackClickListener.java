/*
 * Forwards a debounced click to the publish activity's shared onClick(View) handler. Butter
 * Knife's DebouncingOnClickListener drops a rapid repeat before doClick runs, so a burst of taps
 * reaches the activity as one click.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccompanyPublishBackClickListener extends DebouncingOnClickListener {
    final JourneyAccompanyPublishActivity$$ViewBinder binder;
    final JourneyAccompanyPublishActivity activity;

    AccompanyPublishBackClickListener(JourneyAccompanyPublishActivity$$ViewBinder journeyAccompanyPublishActivity$$ViewBinder, JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.binder = journeyAccompanyPublishActivity$$ViewBinder;
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void doClick(View view) {
        // Location, record, theme and title clicks go to this same onClick, so the passed view is
        // all that tells them apart.
        this.activity.onClick(view);
    }
}
