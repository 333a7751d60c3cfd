/*
 * Watches nested scrolling on the service detail page. It shares the isReady flag with
 * ServiceDetailOffsetListener, and when the scroll reaches the end of its range it brings back a
 * bottom bar that was pushed down.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.support.v4.widget.NestedScrollView;

import com.tortetec.youyoujourney.uitls.ViewAnimUtils;

class ServiceDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ServiceDetailActivity activity;
    ServiceDetailScrollListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // currentPosition is filled from getScrollRange() the first time it is still 0. A range of
        // 0 leaves it at 0, so the lookup is tried again on the next scroll.
        if (this.activity.currentPosition == 0) {
            this.activity.currentPosition = this.activity.getScrollRange();
        }
        // Cleared on every scroll so the offset listener resumes moving the bar. The end check
        // below sets it again when it applies.
        this.activity.isReady = false;
        // At the end of the scroll range, bring the moved-out bottom bar back
        if (this.activity.currentPosition == scrollY && this.activity.rlServiceDetailBottom.getTranslationY() > 0.0F) {
            this.activity.isReady = true;
            ViewAnimUtils.showWithDelay(this.activity.rlServiceDetailBottom);
        }
    }
}
