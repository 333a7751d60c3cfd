/*
 * Wheel scroll listener holding a DatePickerDialog. onScrollingStarted is empty, and
 * onScrollingFinished only copies the current year, month and day wheel indexes into local
 * variables.
 */
package com.tortetec.youyoujourney.widget;

class ScrollFinishWatcher implements OnWheelScrollListener {

    final DatePickerDialog picker;
    ScrollFinishWatcher(DatePickerDialog picker) {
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
