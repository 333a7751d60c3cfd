/*
 * Supplies the month pages of the calendar pager: each position becomes a new
 * JourneyCalendarFragment given the Calendar that many months after now, plus arguments for its
 * theme colour, position and destination code. The page count is the monthCount passed in.
 * Returning POSITION_NONE from getItemPosition makes the pager treat every existing page as
 * changed whenever notifyDataSetChanged is called, so all pages are rebuilt.
 */
package com.tortetec.youyoujourney.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.Calendar;

public class JourneyCalendarPagerAdapter extends FragmentPagerAdapter {

    private int monthCount;

    /**
     * All five entries are the same colour, so every page gets the same theme colour; position
     * modulo the length picks one, so page 7 uses index 2.
     */
    private Integer[] themeColors = new Integer[] { 0xFF0AC3BC, 0xFF0AC3BC,
        0xFF0AC3BC, 0xFF0AC3BC, 0xFF0AC3BC };

    private Calendar startCalendar;
    private String destCode;

    private JourneyCalendarPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    public JourneyCalendarPagerAdapter(FragmentManager fm, Calendar startCalendar, String destCode,
        int monthCount) {
      this(fm);
      this.startCalendar = startCalendar;
      this.destCode = destCode;
      this.monthCount = monthCount;
    }

    public JourneyCalendarFragment createFragment(int position) {
      final JourneyCalendarFragment fragment = new JourneyCalendarFragment();
      fragment.setCalendar(getMonthCalendar(position));
      Bundle args = new Bundle();
      args.putInt("theme_color", themeColors[position % themeColors.length]);
      args.putInt("position", position);
      args.putString("destcode", destCode);
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Setting the year changes nothing, and the month arithmetic reduces to adding position
     * months, which rolls over the year, so in November position 3 gives February of the next
     * year. Day of month and time stay as now, and add clamps a day such as the 31st to the last
     * day of a shorter month.
     */
    public Calendar getMonthCalendar(int position) {
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH) + position;
      calendar.set(Calendar.YEAR, year);
      calendar.add(Calendar.MONTH, month - calendar.get(Calendar.MONTH));
      return calendar;
    }

    @Override public int getCount() {
      return monthCount;
    }

    @Override public int getItemPosition(Object object) {
      return POSITION_NONE;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override public Fragment getItem(int position) {
      return createFragment(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      return super.instantiateItem(container, position);
    }
}
