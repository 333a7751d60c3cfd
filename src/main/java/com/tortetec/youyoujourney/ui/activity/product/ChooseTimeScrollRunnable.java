/*
 * Runnable that smooth-scrolls parent_scrollview to the x and y held in the activity's location
 * array, read when the runnable runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

class ChooseTimeScrollRunnable implements Runnable {
    final JourneyChooseTimeActivity activity;

    ChooseTimeScrollRunnable(JourneyChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.parent_scrollview.smoothScrollTo(activity.location[0], activity.location[1]);
    }
}
