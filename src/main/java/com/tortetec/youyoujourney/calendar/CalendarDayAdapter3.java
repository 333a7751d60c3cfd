/*
 * Supplies a month grid of day cells, one per label from CalendarUtils.buildDayLabels, including
 * the blank cells before the 1st. For each cell, getView first resets the recycled view to a plain
 * white, disabled state. It then scans the days list for entries with the same year, month and
 * label, and a match shows its price and note in white on a coloured background. The year and
 * month come from the Calendar given to the constructor; the labels and the days list are taken
 * once, at construction.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

import java.util.Calendar;
import java.util.List;

public class CalendarDayAdapter3 extends BaseAdapter {

    private Context context;

    /**
     * Labels in grid order: "" for cells before the 1st, "今天" for today, otherwise the day number
     * as text.
     */
    private String[] dayLabels;

    private Calendar calendar;

    /**
     * The constructor takes a raw List, so its entries are only treated as Day when getView
     * iterates them.
     */
    private List<Day> days;


    public CalendarDayAdapter3(CalendarPagerAdapter2 panel, Context context, Calendar calendar, List days) {
        this.panel = panel;
        this.context = context;
        this.calendar = calendar;
        // buildDayLabels works on a clone, so the labels stay as computed here while getView still
        // reads year and month from the calendar field on each call.
        this.dayLabels = CalendarUtils.buildDayLabels(calendar);
        this.days = days;
    }

    @Override
    public int getCount() {
        // The count includes the blank leading cells; e.g. a 30-day month starting on Wednesday
        // gives 3 blanks + 30 = 33 cells.
        return dayLabels.length;
    }

    @Override
    public Object getItem(int position) {

        return dayLabels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DayViewHolder4 holder;

        // Inflate the cell and look up the three TextViews only for a new view; recycled views
        // reuse the holder kept in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cell_day_product, null);
            holder = new DayViewHolder4();
            holder.dayText = (TextView) convertView.findViewById(R.id.day);
            holder.priceText = (TextView) convertView.findViewById(R.id.day_calendar_price);
            holder.noteText = (TextView) convertView.findViewById(R.id.day_text);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder4) convertView.getTag();
        }

        if (TextUtils.isEmpty(dayLabels[position])) {
            holder.noteText.setVisibility(View.INVISIBLE);
            holder.priceText.setVisibility(View.INVISIBLE);
        }

        // Every visual property is reset before matching, because convertView may come from
        // another cell that was coloured, enabled or showing a price.
        convertView.setBackgroundColor(Color.WHITE);
        holder.dayText.setText(dayLabels[position]);
        holder.dayText.setTextColor(Color.parseColor("#000000"));
        holder.dayText.setEnabled(false);
        holder.noteText.setVisibility(View.INVISIBLE);
        holder.priceText.setVisibility(View.INVISIBLE);

        // There is no break, so if several entries match, the last one decides how the cell looks.
        for (Day day : days) {

            // A match needs year, label and month. The label test is string equality, so today's
            // cell, labelled "今天", matches only an entry whose dayLabel is also "今天".
            if (calendar.get(Calendar.YEAR) == Integer.valueOf(day.year)) {
                if (day.dayLabel.equals(dayLabels[position])) {
                    // Calendar.MONTH is zero-based while the entry's month is compared as 1-based;
                    // e.g. March is 2 here and must be 3 in the entry.
                    if (calendar.get(Calendar.MONTH) + 1 == Integer.valueOf(day.month)) {

                        // Only the background differs between branches: highlighted entries with
                        // status 3 and non-highlighted entries get grey #8a8a8a, other highlighted
                        // entries get #0AC3BC. Text, price and note are set the same way in all
                        // three.
                        if (day.highlighted) {

                            if (Integer.valueOf(day.status) == 3) {
                                holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                                holder.priceText.setText(String.valueOf("￥" + day.price));
                                holder.noteText.setText(day.note);
                                holder.priceText.setVisibility(View.VISIBLE);
                                holder.priceText.setTextColor(Color.parseColor("#ffffff"));
                                holder.noteText.setVisibility(View.VISIBLE);
                                holder.noteText.setTextColor(Color.parseColor("#ffffff"));
                                holder.dayText.setEnabled(true);
                                convertView.setBackgroundColor(Color.parseColor("#8a8a8a"));
                            } else {
                                holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                                holder.priceText.setText(String.valueOf("￥" + day.price));
                                holder.noteText.setText(day.note);
                                holder.priceText.setVisibility(View.VISIBLE);
                                holder.priceText.setTextColor(Color.parseColor("#ffffff"));
                                holder.noteText.setVisibility(View.VISIBLE);
                                holder.noteText.setTextColor(Color.parseColor("#ffffff"));
                                holder.dayText.setEnabled(true);
                                convertView.setBackgroundColor(Color.parseColor("#0AC3BC"));
                            }

                        } else {
                            holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                            holder.priceText.setText(String.valueOf("￥" + day.price));
                            holder.noteText.setText(day.note);
                            holder.priceText.setVisibility(View.VISIBLE);
                            holder.priceText.setTextColor(Color.parseColor("#ffffff"));
                            holder.noteText.setVisibility(View.VISIBLE);
                            holder.noteText.setTextColor(Color.parseColor("#ffffff"));
                            holder.dayText.setEnabled(true);
                            convertView.setBackgroundColor(Color.parseColor("#8a8a8a"));
                        }
                    }
                }
            }
        }
        return convertView;
    }

    final CalendarPagerAdapter2 panel;

}
