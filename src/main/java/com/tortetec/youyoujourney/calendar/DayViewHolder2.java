/*
 * Holds the three text views of a popup day cell. They are looked up once per inflated view, so
 * CalendarDayAdapter2 can rebind them without more findViewById calls.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class DayViewHolder2 extends RecyclerView.ViewHolder{
    final TextView statusText;
    final TextView priceText;
    final TextView dayNumber;

    public DayViewHolder2(View itemView) {
        super(itemView);
        dayNumber = (TextView) itemView.findViewById(R.id.calendar_day_gridcell);
        priceText = (TextView) itemView.findViewById(R.id.plate_img);
        statusText = (TextView) itemView.findViewById(R.id.day_status_small);
    }
}
