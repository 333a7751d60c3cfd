/*
 * Renders one month of a service calendar as RecyclerView cells, one per label from
 * CalendarUtils.buildDayLabels, and reports clicked dates through OnClickElementCallback. For each
 * cell, onBindViewHolder rebuilds a year-month-day string from mCalendar and compares it in
 * seconds with today's date. It then restores the holder's saved default look before applying any
 * styling. When mSelectDays has entries, only cells that match a free entry on or after today
 * become clickable. Otherwise every non-empty cell gets a listener that reports today or any later
 * date. setOnClickElementCallback must be called before any click, because the listeners call
 * mCallback directly.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.CalendarUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.Calendar;
import java.util.List;

public class ServiceCalendarItemAdapter extends RecyclerView.Adapter<ServiceCalendarItemAdapter.ViewHolder> {
    /**
     * One label per cell, indexed by adapter position. A label can be empty or 今天, and the binder
     * handles both cases separately.
     */
    private final String[] mDays;
    /**
     * Each entry is split on '-' into at least four fields. Field 2 is the day of month, and field
     * 3 marks the day busy when it is above 0.
     */
    private final List<String> mSelectDays;
    /**
     * Only YEAR and MONTH are read from this calendar when cell dates are built.
     */
    private final Calendar mCalendar;
    OnClickElementCallback mCallback;

    public ServiceCalendarItemAdapter(Context context, List<String> selectDays, Calendar calendar) {
        mSelectDays = selectDays;
        mDays = CalendarUtils.buildDayLabels(calendar);
        mCalendar = calendar;
    }

    @Override
    public int getItemCount() {
        return mDays.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String day = mDays[position];
        final String today = CommonUtils.getTodayDate();
        String tempDay;
        if ("今天".equals(day)) {
            // The 今天 cell takes its day of month from today's date, but its year and month from
            // mCalendar. MONTH is 0-based, so 1 is added: a month index of 4 yields "-5-". No
            // zero-padding is applied to either field.
            tempDay = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + today.split("-")[2];
        } else {
            tempDay = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + day;
        }
        //tempDay2表示数据列表中的某一项
        //tempDay1表示当前循环中的某一天
        final String tempDay1 = tempDay;
        long tempDaySec = CommonUtils.parseDateToSeconds(tempDay);
        long todaySec = CommonUtils.parseDateToSeconds(today);
        // Holders are recycled, so the default text colors, price text and background captured in
        // ViewHolder are restored first, and the click listener is cleared. Without this reset, a
        // cell would keep the busy or free styling of the day it showed last.
        holder.tv.setTextColor(holder.tvColors);
        holder.price.setText(holder.priceText);
        holder.price.setTextColor(holder.priceColors);
        holder.itemView.setBackgroundDrawable(holder.bgState == null ? null : holder.bgState.newDrawable());
        holder.itemView.setOnClickListener(null);
        // Days before today are greyed here. A matching busy entry below can still override this
        // with white text.
        if (tempDaySec < todaySec) {
            holder.tv.setTextColor(Color.parseColor("#cccccc"));
        }
        holder.tv.setText(day);
        // Every entry is checked against this cell. Only the day-of-month field is compared; the
        // entry's year and month are not checked.
        if (mSelectDays != null && !mSelectDays.isEmpty()) {
            for (final String tempDay2 : mSelectDays) {
                String[] tempDay2Datas = tempDay2.split("-");
                int tempDay2Day;
                if (!"今天".equals(day)) {
                    tempDay2Day = CommonUtils.parseIntSafe(day);
                } else {
                    tempDay2Day = CommonUtils.parseIntSafe(today.split("-")[2]);
                }
                //第四段大于0表示该天忙碌
                if (CommonUtils.parseIntSafe(tempDay2Datas[3]) > 0) {
                    if (tempDay2Day == CommonUtils.parseIntSafe(tempDay2Datas[2])) {
                        holder.tv.setTextColor(Color.WHITE);
                        holder.price.setText("忙碌");
                        holder.price.setTextColor(Color.WHITE);
                        holder.itemView.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    }
                } else {
                    if (tempDay2Day == CommonUtils.parseIntSafe(tempDay2Datas[2]) && tempDaySec >= todaySec) {
                        holder.tv.setTextColor(Color.WHITE);
                        holder.price.setText("空闲");
                        holder.price.setTextColor(Color.WHITE);
                        holder.itemView.setBackgroundColor(Color.parseColor("#0AC3BC"));
                        // The click reports the whole entry string, including its fourth field,
                        // rather than the rebuilt tempDay.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCallback.onElementClick(tempDay2);
                            }
                        });
                    }
                }
            }

        } else {

            // With no selectable days, every non-empty label gets a listener. The date check runs
            // at click time, so clicks on past days do nothing, and 今天 reports the string returned
            // by getTodayDate.
            if (!TextUtils.isEmpty(day)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("今天".equals(day)) {
                            mCallback.onElementClick(today);
                        } else if (CommonUtils.parseDateToSeconds(tempDay1) >= CommonUtils.parseDateToSeconds(today)) {
                            mCallback.onElementClick(tempDay1);
                        }
                    }
                });
            }

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_calendar, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Captures the layout's initial appearance once, at creation, so onBindViewHolder can reset
     * recycled cells. The ConstantState yields a fresh Drawable on every bind instead of one
     * instance shared across cells.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;
        final TextView price;
        private final TextView num;
        final ColorStateList tvColors;
        final CharSequence priceText;
        final ColorStateList priceColors;
        final Drawable.ConstantState bgState;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.day_text);
            price = (TextView) view.findViewById(R.id.day_desc);
            num = (TextView) view.findViewById(R.id.day_num);
            tvColors = tv.getTextColors();
            priceText = price.getText();
            priceColors = price.getTextColors();
            Drawable bg = view.getBackground();
            bgState = bg == null ? null : bg.getConstantState();
        }
    }

    public void setOnClickElementCallback(OnClickElementCallback callback) {
        mCallback = callback;
    }

    /**
     * Receives the date string of a clicked cell: a mSelectDays entry, today's date string, or the
     * rebuilt year-month-day string.
     */
    public interface OnClickElementCallback {
        void onElementClick(String day);
    }
}
