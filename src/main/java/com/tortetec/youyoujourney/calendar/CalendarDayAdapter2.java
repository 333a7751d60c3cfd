/*
 * Fills a month grid of day cells in a RecyclerView, with one cell per day label built for the
 * adapter's calendar month. Each bind first resets the cell to a plain, disabled, unclickable day
 * and greys out dates before today. It then scans the shared Day list for an entry with the same
 * year, month and day label, and colours the cell from that entry's bookable flag and state. Only
 * bookable days whose state is not 3 get a DayClickListener2, which reports the choice to the
 * listener set through setDateListener.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CalendarItemBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDayAdapter2 extends RecyclerView.Adapter<DayViewHolder2>{


    private Context context;
    /**
     * Day entries may cover several months; each bind matches them against the calendar's year and
     * month, so entries for other months are never drawn here.
     */
    private ArrayList<Day> days;
    DateSelectListener dateListener;
    /**
     * Grid labels from CalendarUtils.buildDayLabels; their count is the item count, and an empty
     * label is treated as a blank cell.
     */
    String[] dayLabels;
    Calendar calendar;

    private List<CalendarItemBean> items = new ArrayList<>();

    public CalendarDayAdapter2(Context context, ArrayList<Day> days, Calendar calendar) {
        this.context = context;
        this.days = days;
        this.dayLabels = CalendarUtils.buildDayLabels(calendar);
        this.calendar = calendar;
    }

    @Override
    public DayViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.popup_day_holder, parent, false);

        return new DayViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder2 holder, int position) {
        String dayLabel = dayLabels[position];
        // Blank labels hide the price and status lines, but the rest of the bind still runs for
        // them.
        if (TextUtils.isEmpty(dayLabel)) {
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.priceText.setVisibility(View.INVISIBLE);
        }
        String currentDate =  CommonUtils.getTodayDate();
        // Builds an unpadded year-month-day string; MONTH is zero based, so May 2017 with label
        // "8" gives "2017-5-8".
        String currentDayString = (calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-"
                + dayLabel);
        // The label 今天 stands for today, so the day part is taken from today's date instead, as
        // the third part of its dash split.
        if ("今天".equals(dayLabel)) {
            currentDayString = (calendar.get(Calendar.YEAR) + "-"
                    + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + currentDate.split("-")[2]);
        }
        long currentDayTs = CommonUtils.parseDateToSeconds(currentDayString);
        long todayTs = CommonUtils.parseDateToSeconds(currentDate);
        // Dates before today are drawn light grey; the comparison is in seconds, so today itself
        // keeps its colour.
        if (currentDayTs < todayTs) {
            holder.dayNumber.setTextColor(Color.parseColor("#cccccc"));
        }
        holder.dayNumber.setText(dayLabel);
        // Reset before matching because holders are reused: a cell with no matching Day stays
        // disabled, unclickable and transparent.
        holder.dayNumber.setEnabled(false);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        for (Day day : days) {
            // Integer.valueOf throws on a non-numeric year or month, so Day fields must hold plain
            // numbers; a month of "5" matches calendar MONTH 4.
            if (calendar.get(Calendar.YEAR) == Integer.valueOf(day.year) && day.dayOfMonth.equals(dayLabels[position])
                    && (calendar.get(Calendar.MONTH) + 1) == Integer.valueOf(day.month)) {

                if (day.bookable) {
                    // State 3 shows price and status like an open day but cannot be picked.
                    if (Integer.valueOf(day.state) == 3) {
                        holder.dayNumber.setTextColor(Color.WHITE);
                        holder.priceText.setText(String.valueOf("￥" + day.price));
                        holder.statusText.setText(day.status);
                        holder.priceText.setVisibility(View.VISIBLE);
                        holder.priceText.setTextColor(Color.WHITE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setTextColor(Color.WHITE);
                        holder.dayNumber.setEnabled(true);
                        /* grey shade, no click listener for state 3 */
                        holder.itemView.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    } else {
                        holder.dayNumber.setTextColor(Color.WHITE);
                        holder.priceText.setText(String.valueOf("￥" + day.price));
                        holder.statusText.setText(day.status);
                        holder.priceText.setVisibility(View.VISIBLE);
                        holder.priceText.setTextColor(Color.WHITE);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setTextColor(Color.WHITE);
                        holder.dayNumber.setEnabled(true);
                        /* green shade for bookable day */
                        holder.itemView.setBackgroundColor(Color.parseColor("#0AC3BC"));

                        // Only this branch makes a cell clickable; the listener reads dateListener
                        // at click time, so a listener set later still applies.
                        holder.itemView.setOnClickListener(new DayClickListener2(this, position, day));
                    }
                } else { // not bookable
                    holder.dayNumber.setTextColor(Color.WHITE);
                    holder.priceText.setText(String.valueOf("￥" + day.price));
                    holder.statusText.setText(day.status);
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.priceText.setTextColor(Color.WHITE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setTextColor(Color.WHITE);
                    holder.dayNumber.setEnabled(true);
                    /* grey shade for non-available day */
                    holder.itemView.setBackgroundColor(Color.parseColor("#8a8a8a"));
                }
            }
        }
    }



    /**
     * While this is null, DayClickListener2 reports nothing.
     */
    public void setDateListener(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }


    @Override
    public int getItemCount() {
        return dayLabels.length;
    }
}
