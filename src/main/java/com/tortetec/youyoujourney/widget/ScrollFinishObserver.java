/*
 * Scroll listener on a DatePickerDialog's wheels. It ignores scroll starts, and when a scroll
 * finishes it reads the year, month and day wheel positions into local variables and returns.
 */
package com.tortetec.youyoujourney.widget;

class ScrollFinishObserver implements OnWheelScrollListener {

    final DatePickerDialog picker;
    ScrollFinishObserver(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        int year = picker.yearWheel.getCurrentItem();
        int month = picker.monthWheel.getCurrentItem();
        int day = picker.dayWheel.getCurrentItem();

    }
}
