/*
 * Stores a changed date list in the activity's calendarData and only then calls handleFlag, which
 * therefore reads the updated list.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

class FillOrderDateListener implements DateSelectionListener {
    final FillOrderCalendarActivity activity;

    FillOrderDateListener(FillOrderCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesChanged(ArrayList<String> strings) {
        activity.calendarData = strings;
        activity.handleFlag();
    }
}
