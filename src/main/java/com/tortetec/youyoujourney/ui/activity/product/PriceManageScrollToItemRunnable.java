/*
 * Smooth-scrolls parent_scrollview to the item's x and y, truncated to int. getX and getY are
 * relative to the item's parent.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class PriceManageScrollToItemRunnable implements Runnable {
    final JourneyPriceManageActivity activity;
    final AddTimeItemView itemView;

    PriceManageScrollToItemRunnable(JourneyPriceManageActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        activity.parent_scrollview.smoothScrollTo((int) itemView.getX(), (int) itemView.getY());
    }
}
