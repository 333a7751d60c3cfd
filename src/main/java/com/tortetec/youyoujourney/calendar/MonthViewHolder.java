/*
 * Holds one month view for MonthAdapter2. It casts the item view to MySimpleMonthView and gives it
 * full width with a height that fits its content.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

public class MonthViewHolder extends RecyclerView.ViewHolder {

    final MonthAdapter2 adapter;
    final MySimpleMonthView monthView;

    public MonthViewHolder(MonthAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The cast fails for an item view that is not a MySimpleMonthView.
        monthView = (MySimpleMonthView) itemView;
        monthView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }
}
