/*
 * Runnable that, whenever it is run, smoothly scrolls the publish activity's scroll_layout to the
 * vertical offset fixed at construction, keeping x at 0.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class ScrollToPositionRunnable implements Runnable {
    final JourneyAccompanyPublishActivity activity;
    final int position;

    ScrollToPositionRunnable(JourneyAccompanyPublishActivity journeyAccompanyPublishActivity, int i) {
        this.activity = journeyAccompanyPublishActivity;
        this.position = i;
    }

    @Override
    public void run() {
        this.activity.scroll_layout.smoothScrollTo(0, this.position);
    }
}
