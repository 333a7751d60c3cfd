/*
 * Relays a debounced click on the title view to the publish activity's shared onClick(View). Rapid
 * repeat taps are discarded by DebouncingOnClickListener before doClick is reached.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccompanyPublishTitleClickListener extends DebouncingOnClickListener {
    final JourneyAccompanyPublishActivity$$ViewBinder binder;
    final JourneyAccompanyPublishActivity activity;

    AccompanyPublishTitleClickListener(JourneyAccompanyPublishActivity$$ViewBinder journeyAccompanyPublishActivity$$ViewBinder, JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.binder = journeyAccompanyPublishActivity$$ViewBinder;
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void doClick(View view) {
        // Back, location, record and theme clicks share this target, so the passed view carries
        // the only difference.
        this.activity.onClick(view);
    }
}
