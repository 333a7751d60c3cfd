/*
 * Runs once after a layout pass of the tab strip. It unregisters itself, copies the ViewPager's
 * current page into selectedIndex and reports that page to the tab's page listener.
 */
package com.tortetec.youyoujourney.widget;

import android.view.ViewTreeObserver;

class PagerTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    PagerTab tab;

    @Override
    public void onGlobalLayout() {
        tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        tab.selectedIndex = tab.viewPager.getCurrentItem();
        if (tab.onPageChangeListener != null) {
            tab.onPageChangeListener.onPageSelected(tab.selectedIndex);
        }
    }
}
