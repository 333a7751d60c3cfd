/*
 * Handles a tap on a day cell of one month page in CalendarPagerAdapter2. It gathers that date's
 * details from the shared days list and reports them to the adapter's listener.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

class DayItemClickListener2 implements AdapterView.OnItemClickListener {

    final CalendarPagerAdapter2 pagerAdapter;
    final Calendar calendar;

    DayItemClickListener2(CalendarPagerAdapter2 pagerAdapter, Calendar calendar) {
        super();
        this.pagerAdapter = pagerAdapter;
        this.calendar = calendar;
    }

    @Override
    public void onItemClick(AdapterView<?> p0, View p1, int position, long p3) {
        Calendar cal = (Calendar) calendar.clone();//克隆一份日历
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // This converts a grid position to a day of month, with the first column as Sunday. If the
        // 1st is a Tuesday (DAY_OF_WEEK 3), position 2 gives 2 + 2 - 3 = 1, while positions 0 and
        // 1 give -1 and 0.
        int day = 2 + position - cal.get(Calendar.DAY_OF_WEEK);
        TextView dayText = (TextView) p1.findViewById(R.id.cell_day_text);
        // Only positions at or after the 1st count, and only cells whose day text the grid adapter
        // enabled.
        if ((day > 0) && dayText.isEnabled()) {
            // The reversal changes the order of the shared list in place. Because the loop keeps
            // the last match, this order decides which duplicate entry is reported.
            Collections.reverse(pagerAdapter.days);
            // This stays null when no Day matches, and the listener then receives null.
            ArrayList<String> selectDay = null;
            String[] dayLabels = CalendarUtils.buildDayLabels(calendar);
            for (Day d : pagerAdapter.days) {
                // A Day matches on year and 1-based month, and its dayLabel must equal this cell's
                // label.
                if (calendar.get(Calendar.YEAR) == Integer.valueOf(d.year) && d.dayLabel.equals(dayLabels[position]) && calendar.get(Calendar.MONTH) + 1 == Integer.valueOf(d.month)) {
                    selectDay = new ArrayList<String>();
                    // The entries are, in order: the date as year-month-day without padding (month
                    // 3, day 5 gives "-3-5" at the end), price, market price, title, "1" or "0"
                    // for valid, and type.
                    selectDay.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + day);
                    selectDay.add(d.price);
                    selectDay.add(d.marketPrice);
                    selectDay.add(d.title);
                    if (d.valid) {
                        selectDay.add("1");
                    } else {
                        selectDay.add("0");
                    }
                    selectDay.add(d.type);
                }

            }

            if (pagerAdapter.listener != null) {
                pagerAdapter.listener.onDatesChanged(selectDay);
            }

        }
    }
}
