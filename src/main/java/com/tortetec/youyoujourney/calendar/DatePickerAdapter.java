/*
 * Shows one row per month: a year-and-month title above a seven-column grid of days, each grid
 * driven by its own ServiceCalendarAdapter. Selection is recorded in two places: the group/child
 * indices and hasStart/hasEnd held here, and the isStart, isEnd and showCurrent flags on each
 * ServiceCalendarItemBean. Every select or clear first updates the bean. It then rebinds only that
 * month's row through notifyItemChanged(group) and passes the item to the listener when one is
 * set. Day taps come back into this adapter through the DayClickHandler attached to every month
 * grid.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ServiceCalendarBean;
import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

import java.util.List;

public class DatePickerAdapter extends RecyclerView.Adapter<DatePickerAdapter.DateViewHolder> {

    /**
     * Group indices used by the selection methods index this list, and child indices index that
     * month's itemData.
     */
    private List<ServiceCalendarBean.ServiceCalendarListBean> dates;
    boolean hasStart, hasEnd;
    /**
     * These keep their last values after a clear. Before any selection they are 0, so
     * resetSelection then clears cell 0 of month 0.
     */
    private int startGroup;
    private int endGroup;
    private int startChild;
    private int endChild;
    /**
     * Captured in onCreateViewHolder so that onBindViewHolder can build the grid layout and the
     * day adapter with it.
     */
    private Context context;
    private DatePickerListener listener;

    public DatePickerAdapter(List<ServiceCalendarBean.ServiceCalendarListBean> dates) {
        this.dates = dates;
    }

    /**
     * The stored indices are read before selectStart overwrites them. Example: with start (0,3)
     * and end (1,5), resetSelection(2,1) unmarks (1,5), unmarks (0,3), then marks (2,1).
     */
    final void resetSelection(int group, int child) {
        clearEnd(endGroup, endChild);
        clearStart(startGroup, startChild);
        selectStart(group, child);
    }

    /**
     * Unlike selectStart, this does not touch startGroup or startChild. It still reports the
     * unmarked cell through onStartSelected, so the listener fires on both marking and unmarking.
     */
    private void clearStart(int group, int child) {
        hasStart = false;
        ServiceCalendarItemBean item = dates.get(group).itemData.get(child);
        item.isStart = hasStart;
        item.showCurrent=hasStart;
        notifyItemChanged(group);
        if (listener != null) {
            listener.onStartSelected(item);
        }
    }

    final void selectEnd(int group, int child) {
        endGroup = group;
        endChild = child;
        hasEnd = true;
        ServiceCalendarItemBean item = dates.get(group).itemData.get(child);
        item.showCurrent = hasEnd;
        item.isEnd = hasEnd;
        notifyItemChanged(group);
        if (listener != null) {
            listener.onEndSelected(item);
        }
    }

    /**
     * The end counterpart of clearStart: the flags are lowered, but endGroup and endChild are left
     * as they were.
     */
    final void clearEnd(int group, int child) {
        hasEnd = false;
        ServiceCalendarItemBean item = dates.get(group).itemData.get(child);
        item.showCurrent = hasEnd;
        item.isEnd = hasEnd;
        notifyItemChanged(group);
        if (listener != null) {
            listener.onEndSelected(item);
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new DateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthcalender2, parent, false));
    }

    public void selectStart(int group, int child) {
        startGroup = group;
        startChild = child;
        hasStart = true;
        ServiceCalendarItemBean item = dates.get(group).itemData.get(child);
        item.isStart = hasStart;
        item.showCurrent = hasStart;
        // Only the month row holding the cell is rebound, which rebuilds that month's grid from
        // the updated beans.
        notifyItemChanged(group);
        if (listener != null) {
            listener.onStartSelected(item);
        }
    }

    @Override
    public void onBindViewHolder(DateViewHolder dateViewHolder, int group) {
        final ServiceCalendarBean.ServiceCalendarListBean data = dates.get(group);
        dateViewHolder.tvItemDate.setText(data.year + "年" + data.month + "月");

        // A fresh layout manager and day adapter are created on every bind, one column per
        // weekday, so each rebind reflects the beans' current flags.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 7, GridLayoutManager.VERTICAL, false);
        dateViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        ServiceCalendarAdapter adapter = new ServiceCalendarAdapter(context, group, data.itemData);
        adapter.setHighlightColor(Color.parseColor("#0AC3BC"));
        dateViewHolder.recyclerView.setAdapter(adapter);
        // The handler is given this adapter, so taps in any month route back to the shared
        // selection state.
        adapter.setClickListener(new DayClickHandler(this));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * The four views are filled by ButterKnife.bind in the constructor and are ready before
     * onBindViewHolder uses them.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerview)
        RecyclerView recyclerView;
        @Bind(R.id.item_tv_date)
        TextView tvItemDate;
        @Bind(R.id.tv_Saturday)
        TextView tvSaturday;
        @Bind(R.id.tv_Sunday)
        TextView tvSunday;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
