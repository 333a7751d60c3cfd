/*
 * Receives a tapped day along with a position. MonthAdapter2 implements it for month views.
 */
package com.tortetec.youyoujourney.calendar;

public interface OnDateClickListener {
    void onDateClick(CalendarDay day, int position);
}
