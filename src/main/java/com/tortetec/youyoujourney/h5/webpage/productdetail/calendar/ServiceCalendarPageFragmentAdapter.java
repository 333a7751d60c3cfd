/*
 * Pages a month-by-month service calendar, creating one ServiceCalendarFragment per "year-month"
 * key in mData. setData replaces the keys and the per-month map of selectable days, then calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every page is then rebuilt,
 * and getItem hands each new fragment its month, its day list and any listeners. Listeners are
 * passed on only in getItem, so only fragments created after a setter call receive them.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.calendar.Day;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCalendarPageFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mData = new ArrayList<>();
    private ArrayList<Day> mPriceData = new ArrayList<>();
    private ServiceCalendarFragment.ArrowClickListener mListener;
    private ServiceCalendarItemAdapter.OnClickElementCallback mCallback;
    /**
     * Keyed by the same strings as mData. A month with no key yields null, which is passed on as
     * that fragment's select days.
     */
    private Map<String, List<String>> mDay = new HashMap<>();

    public ServiceCalendarPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Parses a "year-month" key whose month is 1-based: a key ending in "-5" sets MONTH to 4.
     * clear() leaves every other field unset, so the day resolves to the first of the month.
     */
    public Calendar getCalendarForPosition(String position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        String[] split = position.split("-");
        calendar.set(Calendar.YEAR, CommonUtils.parseIntSafe(split[0]));
        calendar.set(Calendar.MONTH, CommonUtils.parseIntSafe(split[1]) - 1);
        return calendar;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ServiceCalendarFragment getItem(int position) {
        ServiceCalendarFragment fragment = new ServiceCalendarFragment();
        Calendar tempCalendar = getCalendarForPosition(mData.get(position));
        fragment.setPosition(position, mData.size() - 1);
        fragment.setCalendar(tempCalendar);
        fragment.setSelectDay(mDay.get(mData.get(position)));
        if (mListener != null) {
            fragment.setOnArrowClickListener(mListener);
        }
        if (mCallback != null) {
            fragment.setOnClickElementCallback(mCallback);
        }
        return fragment;
    }


    @Override
    public int getItemPosition(Object object) {
        // Makes every existing page be destroyed and recreated on notifyDataSetChanged, so new
        // data also reaches fragments that were already built.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * The map is kept by reference, while the entries of dateList are copied into mData.
     */
    public void setData(Map<String, List<String>> data, List<String> dateList) {
        mDay = data;
        if (!mData.isEmpty()) {
            mData.clear();
        }
        mData.addAll(dateList);

        notifyDataSetChanged();
    }

    public void setOnArrowClickListener(ServiceCalendarFragment.ArrowClickListener listener) {
        mListener = listener;
    }

    public void setOnClickElementCallback(ServiceCalendarItemAdapter.OnClickElementCallback callback) {
        mCallback = callback;
    }

}
