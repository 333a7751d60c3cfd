/*
 * Smoothly scrolls the price activity's parent_scrollview to a vertical position fixed at
 * construction. As a Runnable, the scroll can be posted to run later instead of inline.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class JourneyAccompanyPriceScrollRunnable implements Runnable {
    final int position;
    final JourneyAccompanyPriceActivity2 activity;
    
    JourneyAccompanyPriceScrollRunnable(JourneyAccompanyPriceActivity2 journeyAccompanyPriceActivity2, int i) {
        this.activity = journeyAccompanyPriceActivity2;
        this.position = i;
    }

    @Override
    public void run() {
        // x stays 0, so only the vertical offset changes.
        this.activity.parent_scrollview.smoothScrollTo(0, this.position);
    }
}
