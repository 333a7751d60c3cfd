/*
 * Keeps a PagerTab in step with its ViewPager and passes each event on to the tab's own page
 * listener when one is set.
 */
package com.tortetec.youyoujourney.widget;

import android.support.v4.view.ViewPager;

class PagerTabPageListener implements ViewPager.OnPageChangeListener {

    final PagerTab tab;

    PagerTabPageListener(PagerTab pagerTab) {
        tab = pagerTab;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Going idle resets pendingPage to -1, and onPageSelected sets it again on the next
            // selection.
            tab.pendingPage = -1;
        }
        if (tab.onPageChangeListener != null) {
            tab.onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Hands the fractional position to the tab. For example, position 2 with offset 0.5 lies
        // halfway between pages 2 and 3.
        tab.scrollToPage(position, positionOffset);
        if (tab.onPageChangeListener != null) {
            tab.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        tab.pendingPage = position;

        tab.highlightPage(position);
        if (tab.onPageChangeListener != null) {
            tab.onPageChangeListener.onPageSelected(position);
        }
    }
}
