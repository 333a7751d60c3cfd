/*
 * Forwards a selected-days list into the activity's calendarData before calling handleFlag, so
 * handleFlag already sees the new list.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

class FillOrderDateCallback implements OnDaysSelectedListener {
    final FillOrderCalendarActivity activity;

    FillOrderDateCallback(FillOrderCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaysSelected(ArrayList<String> selectedDays) {
        activity.calendarData = selectedDays;
        activity.handleFlag();
    }
}
