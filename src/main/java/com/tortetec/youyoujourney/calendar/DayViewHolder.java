/*
 * Holds the single TextView, found by tv_show_day in the inflated day item, that
 * CalendarDayAdapter styles and makes clickable for each day.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class DayViewHolder extends RecyclerView.ViewHolder {

  final TextView dayText;

  public DayViewHolder(View itemView) {
    super(itemView);
    dayText = (TextView) itemView.findViewById(R.id.tv_show_day);
  }
}
