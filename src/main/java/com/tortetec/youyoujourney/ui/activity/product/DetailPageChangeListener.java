/*
 * Keeps the photo page counter text in step with the ViewPager's selected page.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.support.v4.view.ViewPager;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final JourneyDetatilActivity activity;

    DetailPageChangeListener(JourneyDetatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps any page index onto the photo list. For example, position 7 with 5
        // photos shows 3/5. photoUrls must be non-empty here, since modulo by zero throws.
        activity.mTvPicPageNum.setText((position % activity.photoUrls.size() + 1) + "/" + activity.photoUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
