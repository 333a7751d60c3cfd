/*
 * Handles a tap on one day cell of CalendarDayAdapter: when a date listener is registered, it
 * moves the selection to the captured position and passes the day's date string to that listener.
 * With no listener the tap does nothing, not even highlighting.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import com.tortetec.youyoujourney.domain.CalendarItemBean;

class DayClickListener implements View.OnClickListener {
  final CalendarDayAdapter adapter;
  final int position;
  final CalendarItemBean day;

  DayClickListener(CalendarDayAdapter adapter, int position, CalendarItemBean day) {
    this.adapter = adapter;
    this.position = position;
    this.day = day;
  }

  @Override public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.selectItem(position);
      adapter.listener.onDateSelected(day.date);
    }
  }
}
