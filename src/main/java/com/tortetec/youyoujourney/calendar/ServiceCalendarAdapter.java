/*
 * Shows ServiceCalendarItemBean cells as day numbers in a RecyclerView. Cells whose canBeClicked
 * is false are greyed out, and the others get a ServiceDayClickListener. A click reaches the
 * OnDayClickListener set through setClickListener, together with this adapter's viewType value.
 * When an item's showCurrent is set, its isStart and isEnd flags choose a coloured circle behind
 * the number.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceCalendarAdapter extends RecyclerView.Adapter {

    private Context context;

    // 数据存储
    private List<ServiceCalendarItemBean> items = new ArrayList<>();

    /**
     * This is not the RecyclerView item type but a value passed unchanged to the click listener;
     * onCreateViewHolder's own viewType parameter shadows it.
     */
    int viewType;

    OnDayClickListener clickListener;

    public ServiceCalendarAdapter(Context context, int viewType, List<ServiceCalendarItemBean> items) {
        this.context = context;
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * Inflates against the parent so its layout params apply, with attachToRoot false because
     * RecyclerView adds the view itself.
     */
    public DayHolder createItemHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cell_day, parent, false);
        return new DayHolder(v);
    }

    /**
     * Stays 0, a fully transparent colour, until setHighlightColor is called, so a start-only
     * circle shows no colour before that.
     */
    private int highlightColor;
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void bindItem(DayHolder holder, final int position) {
        final ServiceCalendarItemBean bean = items.get(position);
        holder.dayText.setText(bean.dayNum);

        // 不可点击的日期显示为灰色，可点击的日期绑定点击事件
        if (!bean.canBeClicked) {
            holder.dayText.setTextColor(Color.parseColor("#A2A2A2"));
        } else {
            holder.itemView.setOnClickListener(new ServiceDayClickListener(this, position, bean));
        }

        // 需要显示选择状态时
        if(bean.showCurrent) {
            // 开始和结束为同一天--展示---淡蓝色
            if(bean.isStart && bean.isEnd) {
                holder.dayText.setTextColor(Color.WHITE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.calendar_date_circle);
                if(drawable != null) {
                    drawable.setColorFilter(Color.parseColor("#8bccfb"), PorterDuff.Mode.SRC_IN);
                }
                holder.dayText.setBackgroundDrawable(drawable);
                // 仅仅开始日期--高亮色
            } else if(bean.isStart) {
                holder.dayText.setTextColor(Color.WHITE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.calendar_date_circle);
                if(drawable != null) {
                    drawable.setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
                }
                holder.dayText.setBackgroundDrawable(drawable);

                // 仅仅结束日期--橙色
            } else if(bean.isEnd) {
                holder.dayText.setTextColor(Color.WHITE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.calendar_date_circle);
                if(drawable != null) {
                    drawable.setColorFilter(Color.parseColor("#FF9933"), PorterDuff.Mode.SRC_IN);
                }
                holder.dayText.setBackgroundDrawable(drawable);
            }
        }

    }

    public void setClickListener(OnDayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItem((DayHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever itemType is.
        return createItemHolder(parent, viewType);
    }

}
