/*
 * Supplies one grid cell for each label that CalendarUtils.buildDayLabels produces for the month
 * held in the calendar passed in. Each cell is first reset to a white, disabled default. Then
 * every Day in the list whose year, month and day of month match the cell's label is applied to
 * it: this fills the price and status text, shows both, enables the day text and restyles the
 * cell. Cells reuse a DayViewHolder3 kept in the view's tag.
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

public class DayGridAdapter extends BaseAdapter {

    final MonthAdapter adapter;
    /**
     * There is one label per grid cell. Cells with an empty label have their note and status
     * hidden.
     */
    private String[] dayLabels;
    private Context context;
    /**
     * This is the first day of the displayed month. Only its year and month are read when matching
     * days.
     */
    private Calendar calendar;
    /**
     * Several Day entries may match one cell; they are applied in list order, so the last match
     * decides what is shown.
     */
    private List<Day> days;

    public DayGridAdapter(MonthAdapter adapter, Context c, Calendar firstDayOfMonth, List daysArray) {
        super();
        this.adapter = adapter;
        context = c;
        calendar = firstDayOfMonth;
        dayLabels = CalendarUtils.buildDayLabels(firstDayOfMonth);
        days = daysArray;
    }

    @Override
    public int getCount() {
        // The cell count equals the label count, so padding cells are included.
        return dayLabels.length;
    }

    @Override
    public Object getItem(int i) {
        return dayLabels[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DayViewHolder3 holder;
        // The three text views are looked up only for a freshly inflated cell. A recycled view
        // already carries its holder in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.day_cell_layout3, null);
            holder = new DayViewHolder3();
            holder.dayText = (TextView) view.findViewById(R.id.cell_day_text);
            holder.noteText = (TextView) view.findViewById(R.id.cell_note_text);
            holder.statusText = (TextView) view.findViewById(R.id.cell_status_text);
            view.setTag(holder);
        }
        holder = (DayViewHolder3) view.getTag();
        // Empty-labelled cells hide their note and status. They are shown again below only when a
        // Day matches.
        if (TextUtils.isEmpty(dayLabels[position])) {
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.noteText.setVisibility(View.INVISIBLE);
        }
        // The default look is reset first, because the view may be recycled from a different cell.
        view.setBackgroundColor(Color.WHITE);
        holder.dayText.setText(dayLabels[position]);
        holder.dayText.setTextColor(Color.parseColor(""));
        // Cells start disabled, and only a matching Day enables the day text.
        holder.dayText.setEnabled(false);
        for (Day day : days) {
            // A match needs the same year, the same 1-based month and a dayOfMonth equal to the
            // label. Day's year and month must parse as integers. For example, the label "5" with
            // day.month "3" matches only when the calendar's MONTH is 2.
            if (calendar.get(Calendar.YEAR) == Integer.valueOf(day.year) && day.dayOfMonth.equals(dayLabels[position]) && calendar.get(Calendar.MONTH) + 1 == Integer.valueOf(day.month)) {
                // The three branches (bookable with state 3, any other bookable day, and a day
                // that is not bookable) each set price, status and visibility, and enable the day
                // text; state must parse as an integer.
                if (day.bookable) {
                    if (Integer.valueOf(day.state) == 3) {
                        holder.dayText.setTextColor(Color.parseColor(""));
                        holder.noteText.setText(String.valueOf("" + day.price));
                        holder.statusText.setText(day.status);
                        holder.noteText.setVisibility(View.VISIBLE);
                        holder.noteText.setTextColor(Color.parseColor(""));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setTextColor(Color.parseColor(""));
                        holder.dayText.setEnabled(true);
                        view.setBackgroundColor(Color.parseColor(""));
                    } else {
                        holder.dayText.setTextColor(Color.parseColor(""));
                        holder.noteText.setText(String.valueOf("" + day.price));
                        holder.statusText.setText(day.status);
                        holder.noteText.setVisibility(View.VISIBLE);
                        holder.noteText.setTextColor(Color.parseColor(""));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setTextColor(Color.parseColor(""));
                        holder.dayText.setEnabled(true);
                        view.setBackgroundColor(Color.parseColor(""));
                    }
                } else {
                    holder.dayText.setTextColor(Color.parseColor(""));
                    holder.noteText.setText(String.valueOf("" + day.price));
                    holder.statusText.setText(day.status);
                    holder.noteText.setVisibility(View.VISIBLE);
                    holder.noteText.setTextColor(Color.parseColor(""));
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setTextColor(Color.parseColor(""));
                    holder.dayText.setEnabled(true);
                    view.setBackgroundColor(Color.parseColor(""));
                }
            }
        }

        return view;
    }
}
