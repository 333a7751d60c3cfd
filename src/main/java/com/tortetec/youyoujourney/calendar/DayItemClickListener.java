/*
 * Handles taps in a month grid. It works out the day number of the tapped cell, finds the matching
 * Day in the owner's list, and passes its values to the owner's listener in the same seven-entry
 * order as DayClickListener2.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

class DayItemClickListener implements AdapterView.OnItemClickListener {
    final MonthAdapter owner;
    final Calendar calendar;

    DayItemClickListener(MonthAdapter owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. If the first falls on a Wednesday
        // (4), position 3 gives day 1, and positions 0 to 2 give zero or less: the leading blanks.
        int day = position + 2 - offset;

        TextView dayTextView = (TextView) v.findViewById(R.id.calendar_day_gridcell);
        if (day > 0 && dayTextView.isEnabled()) {
            // Reverses the owner's list in place on each accepted tap; when several Days match,
            // items ends up holding the last match in the reversed order.
            Collections.reverse(owner.days);
            // Stays null when no Day matches, and the listener is then called with null.
            ArrayList<String> items = null;
            String[] dayLabels = CalendarUtils.buildDayLabels(calendar);
            for (Day dayObject : owner.days) {
                if (calendar.get(Calendar.YEAR) == CommonUtils.parseIntSafe(dayObject.year) && dayObject.dayOfMonth.equals(dayLabels[position])
                        && (calendar.get(Calendar.MONTH) + 1) == Integer.valueOf(dayObject.month)) {
                    items = new ArrayList<>();
                    // Unlike DayClickListener2, neither month nor day is padded here, giving for
                    // example "2017-5-8".
                    items.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + day);
                    items.add(dayObject.times);
                    items.add(dayObject.adultPrice);
                    items.add(dayObject.childPrice);
                    if (dayObject.bookable) {
                        items.add("1");
                    } else {
                        items.add("0");
                    }
                    items.add(dayObject.state);
                    items.add(dayObject.status);
                }
            }
            if (owner.listener != null) {
                owner.listener.onDaysSelected(items);
            }
        }
    }
}
