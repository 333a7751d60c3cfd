/*
 * Supplies one calendar fragment per month string to a ViewPager, each built with the shared day
 * list and the current navigation and date listeners. setData swaps in new months and days and
 * bumps a version, so every page is rebuilt rather than taken from the fragment cache.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPagerAdapter extends FragmentPagerAdapter {
    private PageNavigator navigationListener;
    private DateSelectListener dateListener;
    private List<String> dates = new ArrayList<>();
    private ArrayList<Day> days = new ArrayList<>();
    private int dataVersion;

    public CalendarPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public JourneyDetailCalendarFragment createFragment(int position) {
        JourneyDetailCalendarFragment fragment = new JourneyDetailCalendarFragment();
        Calendar calendar = parseDate(dates.get(position));
        int minPosition = position;
        // Each fragment gets its own index as its lower bound and the last index as its upper
        // bound; the page navigators step from that lower bound.
        int maxPosition = dates.size() - 1;
        fragment.setPositionBounds(minPosition, maxPosition);
        fragment.setCalendar(calendar);
        fragment.setDays(days);
        // Listeners are attached only when a fragment is created, so they must be set before
        // setData causes pages to be built.
        if (navigationListener != null) {
            fragment.setMonthChangeListener(navigationListener);
        }
        if (dateListener != null) {
            fragment.setItemClickListener(dateListener);
        }

        return fragment;
    }

    public Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so with only year and month set the result is midnight on
        // the first of that month; "2017-5" gives May 1, 2017.
        calendar.clear();
        String[] parts = date.split("-");
        calendar.set(Calendar.YEAR, CommonUtils.parseIntSafe(parts[0]));
        calendar.set(Calendar.MONTH, CommonUtils.parseIntSafe(parts[1]) - 1); // Note: zero based!

        return calendar;
    }

    public void setNavigationListener(PageNavigator navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }

    public void setData(ArrayList<Day> days, List<String> dates) {
        this.days = days;
        if (!this.dates.isEmpty()) {
            this.dates.clear();
        }
        this.dates.addAll(dates);
        // The version feeds getItemId, so fragment tags change and old cached pages are not handed
        // back.
        dataVersion++;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public long getItemId(int position) {
        // Packs the version into the high 32 bits and the position into the low bits; version 2 at
        // position 3 gives 8589934595.
        return ((long) dataVersion << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-request every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
