/*
 * Turns a page's previous or next request into a smooth scroll of the activity's ViewPager, one
 * page back or forward from the given position.
 */
package com.tortetec.youyoujourney.calendar;

class ActivityPageNavigator implements PageNavigator {
    final JourneyDetailCalendarActivity activity;

    ActivityPageNavigator(JourneyDetailCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPreviousPage(int position) {
        activity.mViewPager.setCurrentItem(position - 1, true);
    }

    @Override
    public void showNextPage(int position) {
        activity.mViewPager.setCurrentItem(position + 1, true);
    }
}
