/*
 * Runnable that smooth-scrolls parent_scrollview to a vertical offset fixed at construction. The
 * horizontal offset is always 0.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class ChooseTimeScrollToRunnable implements Runnable {
    final JourneyChooseTimeActivity activity;
    final int scrollY;

    ChooseTimeScrollToRunnable(JourneyChooseTimeActivity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        activity.parent_scrollview.smoothScrollTo(0, scrollY);
    }
}
