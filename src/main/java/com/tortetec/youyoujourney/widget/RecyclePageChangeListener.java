/*
 * Marks the indicator view for the selected page with one background and resets the previously
 * marked view to another.
 */
package com.tortetec.youyoujourney.widget;

import android.support.v4.view.ViewPager;

import com.tortetec.youyoujourney.R;

class RecyclePageChangeListener implements ViewPager.OnPageChangeListener {

    final RecycleViewPager pager;

    RecyclePageChangeListener(RecycleViewPager recycleViewPager) {
        pager=recycleViewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(pager.views != null && pager.views.size()>0){
            // For example, 4 views and position 9 give index 1. If lastPosition was 0, view 0 is
            // reset and view 1 is marked.
            pager.pendingPosition=position % pager.views.size();
            pager.views.get(pager.pendingPosition).setBackgroundResource(R.drawable.hui_fense_yuanxing);
            // A negative lastPosition skips the reset.
            if(pager.lastPosition >=0 && pager.lastPosition != pager.pendingPosition){
                pager.views.get(pager.lastPosition).setBackgroundResource(R.drawable.touming_yuanxing);
            }
            pager.lastPosition=position % pager.views.size();
        }
    }
}
