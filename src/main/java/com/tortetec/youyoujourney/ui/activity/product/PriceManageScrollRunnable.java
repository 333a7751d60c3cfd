/*
 * Scrolls parent_scrollview down by the sum of the measured heights of every ll_add_item child,
 * and logs that sum.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.AppLog;

class PriceManageScrollRunnable implements Runnable {
    final JourneyPriceManageActivity activity;

    PriceManageScrollRunnable(JourneyPriceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int height = 0;

        // Measured heights are 0 before layout, so this only scrolls after a measure pass. For
        // example, three 120-pixel items scroll to 360.
        for (int index = 0; index < activity.ll_add_item.getChildCount(); index++) {
            height += activity.ll_add_item.getChildAt(index).getMeasuredHeight();
        }
        AppLog.debug("the current height : " + height);
        activity.parent_scrollview.smoothScrollTo(0, height);
    }
}
