/*
 * Reports a tapped day cell as a seven-entry string list: date, times, adult price, child price, a
 * 1 or 0 bookable flag, state and status.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

class DayClickListener2 implements View.OnClickListener{

    final CalendarDayAdapter2 adapter;
    final int position;
    final Day day;

    DayClickListener2(CalendarDayAdapter2 adapter, int position, Day day) {
        this.adapter = adapter;
        this.position = position;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dateListener != null) {
            int month = adapter.calendar.get(Calendar.MONTH) + 1; // note: zero based
            ArrayList<String> items = new ArrayList<>();
            // The month is zero padded but the day label is not, giving for example "2017-05-8".
            items.add(adapter.calendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : month) + "-" + adapter.dayLabels[position]);
            items.add(day.times);
            items.add(day.adultPrice);
            items.add(day.childPrice);
            // The adapter attaches this listener only to bookable days, so from there the flag is
            // "1".
            if (day.bookable) {
                items.add("1");
            } else {
                items.add("0");
            }
            items.add(day.state);
            items.add(day.status);
            adapter.dateListener.onDatesSelected(items);
        }
    }
}
