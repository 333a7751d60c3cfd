/*
 * Lists month groups for a ListView: each row shows a year-month title and a NoScrollGridView of
 * days for that month, built by DayGridAdapter from the shared day list. Each row's month and year
 * come from the map passed in, split into parallel lists in the HashMap's iteration order, which
 * is not necessarily calendar order. Taps inside a grid go to a DayItemClickListener given that
 * row's month Calendar.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthAdapter extends BaseAdapter {

  private Context context;
  /**
   * Keys are 1-based month numbers and values are years, so each month number can appear only
   * once, giving at most twelve rows.
   */
  private final HashMap<Integer, Integer> monthYearMap;
  List<Day> days;
  private List<Integer> months = new ArrayList<>();
  private List<Integer> years = new ArrayList<>();
  OnDaysSelectedListener listener;

  public MonthAdapter(Context context, List<Day> mDayList,
      HashMap<Integer, Integer> monthYearMap) {
    this.context = context;
    this.days = mDayList;
    this.monthYearMap = monthYearMap;

    for (Map.Entry<Integer, Integer> entry : monthYearMap.entrySet()) {
      months.add(entry.getKey());
      years.add(entry.getValue());
    }
  }

  public void setListener(OnDaysSelectedListener listener) {
    this.listener = listener;
  }

  @Override public int getCount() {
    return months.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View view, final ViewGroup parent) {

    DayViewHolder3 holder;

    // Rows are reused through the tag holder, so the title and grid views are looked up only once
    // for each inflated row.
    if (view == null) {

      view = View.inflate(context, R.layout.day_picker_group, null);
      holder = new DayViewHolder3();
      holder.titleView = (TextView) view.findViewById(R.id.tv_year_month);
      holder.gridView = (NoScrollGridView) view.findViewById(R.id.gvGroup);
      view.setTag(holder);
    } else {
      holder = (DayViewHolder3) view.getTag();
    }

    // Setting the day to 1 keeps a current day such as the 31st from rolling a 30-day month over
    // into the next month.
    Calendar mCalendar = Calendar.getInstance();
    mCalendar.set(Calendar.DAY_OF_MONTH, 1);
    mCalendar.set(Calendar.MONTH, months.get(position) - 1);
    mCalendar.set(Calendar.YEAR, years.get(position));

    int year = mCalendar.get(Calendar.YEAR);
    // Reading the fields back normalises the Calendar, so the title shows the computed year and
    // the 1-based month.
    int month = mCalendar.get(Calendar.MONTH) + 1; //月份从0开始
    holder.titleView.setText(
        String.valueOf(year) + "年" + month + "月");

    // A new DayGridAdapter and click listener are made on every getView, so a recycled row always
    // shows its own month.
    DayGridAdapter dayGridAdapter = new DayGridAdapter(this, context, mCalendar, days);
    holder.gridView.setAdapter(dayGridAdapter);
    holder.gridView.setOnItemClickListener(new DayItemClickListener(this, mCalendar));
    return view;
  }
}
