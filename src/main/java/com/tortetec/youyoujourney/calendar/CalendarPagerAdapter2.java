/*
 * Pages through months for the order-filling activity, one calendar page per entry. The years and
 * months lists are read pairwise by position, so both must be at least as long as months, which
 * sets the page count. Each page inflates a title, a day grid backed by CalendarDayAdapter3 over
 * the shared days list, and previous and next arrows whose clicks go to the activity. Taps on the
 * grid go through DayItemClickListener2 to the listener given to setListener.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

import java.util.Calendar;
import java.util.List;

public class CalendarPagerAdapter2 extends PagerAdapter {

    /**
     * This list is shared with DayItemClickListener2, which reverses it in place on each accepted
     * tap, so every page sees the new order.
     */
    List<Day> days;
    /**
     * These hold the arrows of the page instantiated most recently, which need not be the visible
     * one, because the pager may also build neighbouring pages.
     */
    public View prevArrow;
    public View nextArrow;
    private Context context;
    private final FillOrderCalendarActivity activity;
    DateSelectionListener listener;
    private List<Integer> months;
    private List<Integer> years;

    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    public CalendarPagerAdapter2(FillOrderCalendarActivity context, List<Day> days, List<Integer> years, List<Integer> months) {
        super();
        this.context = context;
        this.days = days;
        this.activity = context;
        this.months = months;
        this.years = years;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.calendar_layout, null);
        TextView titleView = (TextView) view.findViewById(R.id.calendar_title_textview);
        NoScrollGridView gridView = (NoScrollGridView) view.findViewById(R.id.calendar_gridview);
        prevArrow = view.findViewById(R.id.calendar_prev_arrow);
        nextArrow = view.findViewById(R.id.calendar_next_arrow);

        // With a single month, both arrows keep the visibility set in the layout.
        if (months.size() > 1) {//多个月

            if (position == 0) {//第一个月
                prevArrow.setVisibility(View.GONE);
                nextArrow.setVisibility(View.VISIBLE);
            } else if (position == getCount() - 1) {//最后一个月
                prevArrow.setVisibility(View.VISIBLE);
                nextArrow.setVisibility(View.GONE);
            } else {
                prevArrow.setVisibility(View.VISIBLE);
                nextArrow.setVisibility(View.VISIBLE);
            }
        }

        nextArrow.setOnClickListener(activity);
        prevArrow.setOnClickListener(activity);
        Calendar calendar = Calendar.getInstance();
        // The day of month is set to 1 before the year and month, so that a late current day such
        // as the 31st cannot roll the date into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, years.get(position));
        // Entries in months are 1-based and Calendar months are 0-based, so 3 becomes 2, which is
        // March.
        calendar.set(Calendar.MONTH, months.get(position)-1);
        // The title is the year followed directly by the 1-based month.
        titleView.setText(String.valueOf(calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1) + ""));
        gridView.setAdapter(new CalendarDayAdapter3(this, context, calendar, days));
        // The listener gets this page's calendar, so that a tapped grid position maps to a date in
        // this month.
        gridView.setOnItemClickListener(new DayItemClickListener2(this,calendar));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



}
