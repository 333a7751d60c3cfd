/*
 * Forwards a tapped day's values to the calendar activity. They replace activity.availableDates,
 * and then showAuditStatus is called to update the screen.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

class ActivityDateSelectListener implements DateSelectListener {
    final JourneyDetailCalendarActivity activity;

    ActivityDateSelectListener(JourneyDetailCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesSelected(ArrayList<String> items) {
        activity.availableDates = items;
        activity.showAuditStatus();
    }
}
