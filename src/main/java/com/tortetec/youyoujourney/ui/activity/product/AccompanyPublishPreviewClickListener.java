/*
 * Forwards clicks to the publish activity's onClick.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccompanyPublishPreviewClickListener extends DebouncingOnClickListener {
    final JourneyAccompanyPublishActivity$$ViewBinder binder;
    final JourneyAccompanyPublishActivity activity;

    AccompanyPublishPreviewClickListener(JourneyAccompanyPublishActivity$$ViewBinder binder, JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.binder = binder;
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void doClick(View view) {
        // doClick is the hook DebouncingOnClickListener calls after its repeat-click filter, so
        // onClick sees one click per debounce window and can branch on the view id.
        this.activity.onClick(view);
    }
}
