/*
 * Shifts the service detail bottom bar down as the app bar collapses, using the vertical offset
 * that AppBarLayout reports. It stops once the scroll listener sets isReady.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.support.design.widget.AppBarLayout;

class ServiceDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ServiceDetailActivity activity;
    ServiceDetailOffsetListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Moves the bottom bar along with the app bar offset
        if (!this.activity.isReady) {
            // AppBarLayout reports 0 when expanded and negative values while collapsing, so abs
            // turns, for example, -120 into a 120-pixel downward shift.
            this.activity.rlServiceDetailBottom.setTranslationY(Math.abs(i));
        }
    }
}
