/*
 * Lists months vertically, each row a title plus a seven-column grid of ServiceCalendarItemBean
 * days shown by ServiceCalendarAdapter, and keeps at most one selected day across all months. Taps
 * reach selectDate through SingleDateSelectListener; selectDate clears the earlier selection,
 * marks the new day with isStart and showCurrent, rebinds the affected month rows and reports the
 * day to the OnDateChangedListener. selectDateFromString maps a year-month-day string onto the
 * same call, so setDateList must have filled the months before either is used.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ServiceCalendarBean;
import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleDatePickerAdapter extends RecyclerView.Adapter<SingleDatePickerAdapter.DateViewHolder> {

  private List<ServiceCalendarBean.ServiceCalendarListBean> dateBeans = new ArrayList<>();
  private OnDateChangedListener listener;
  private final Context context;
  /**
   * Month row, and index inside that month's itemData, of the current selection; both are -1 until
   * the first selectDate.
   */
  private int selectedGroup = -1;
  private int selectedDay = -1;

  public SingleDatePickerAdapter(Context context) {
    this.context = context;
  }

  /**
   * Clears both flags and rebinds the month row, so its grid is rebuilt without the highlight.
   */
  private void deselectDate(int position, int day) {
    ServiceCalendarItemBean selected = dateBeans.get(position).itemData.get(day);
    selected.isStart = false;
    selected.showCurrent = false;
    notifyItemChanged(position);
    if (listener != null) {
      listener.onDateSelected(selected);
    }
  }

  @Override public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(R.layout.date_picker_group, parent, false);
    return new DateViewHolder(v);
  }

  /**
   * Returns this so the call can be chained after the constructor.
   */
  public SingleDatePickerAdapter setDateSelectListener(OnDateChangedListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * The old day is cleared before the new one is marked, so selecting the same day again leaves it
   * selected.
   */
  public void selectDate(int position, int day) {
    if (selectedGroup != -1 && selectedDay != -1) {
      deselectDate(selectedGroup, selectedDay);
    }
    selectedGroup = position;
    selectedDay = day;
    ServiceCalendarItemBean selected = dateBeans.get(position).itemData.get(day);
    selected.isStart = true;
    selected.showCurrent = true;
    notifyItemChanged(position);
    if (listener != null) {
      listener.onDateSelected(selected);
    }
  }

  @Override public void onBindViewHolder(DateViewHolder holder, int position) {
    ServiceCalendarBean.ServiceCalendarListBean dateBean = dateBeans.get(position);
    holder.tvItemDate.setText(dateBean.year + "年" + dateBean.month + "月");
    // A new layout manager and ServiceCalendarAdapter are made on every bind, so a rebind after
    // notifyItemChanged rebuilds the month grid from the current flags.
    holder.recyclerView.setLayoutManager(
        new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false));
    ServiceCalendarAdapter adapter =
        new ServiceCalendarAdapter(context, position, dateBean.itemData);
    // Selected days are highlighted in the fixed colour #0AC3BC.
    adapter.setHighlightColor(Color.parseColor("#0AC3BC"));
    holder.recyclerView.setAdapter(adapter);
    adapter.setClickListener(new SingleDateSelectListener(this));
  }

  public void selectDateFromString(String date) {
    // Expects year-month-day parts separated by hyphens. Only dates in the same year as the first
    // listed month are handled, and the row is the month difference from that first month, so a
    // first month of 3 and a date whose month part is 5 give row 2.
    String[] dates = date.split("-");
    ServiceCalendarBean.ServiceCalendarListBean firstBean = dateBeans.get(0);
    if (CommonUtils.parseIntSafe(dates[0]) == CommonUtils.parseIntSafe(firstBean.year)) {
      int month = CommonUtils.parseIntSafe(dates[1]) - CommonUtils.parseIntSafe(firstBean.month);
      ServiceCalendarBean.ServiceCalendarListBean monthBean = dateBeans.get(month);
      // The first item with a non-empty dayNum is the month's first labelled day, and the target
      // index is the date's day plus that item's index minus its dayNum; if index 3 shows day 1,
      // day 9 maps to index 11.
      for (int i = 0; i < monthBean.itemData.size(); i++) {
        ServiceCalendarItemBean item = monthBean.itemData.get(i);
        if (!TextUtils.isEmpty(item.dayNum)) {
          int day =
              CommonUtils.parseIntSafe(dates[2]) + i - CommonUtils.parseIntSafe(item.dayNum);
          selectDate(month, day);
          break;
        }
      }
    }
  }

  @Override public int getItemCount() {
    return dateBeans.size();
  }

  /**
   * Copies the entries into the adapter's own list, replacing any earlier months.
   */
  public void setDateList(List<ServiceCalendarBean.ServiceCalendarListBean> dateList) {
    dateBeans.clear();
    dateBeans.addAll(dateList);
    notifyItemRangeInserted(0, dateList.size());
  }

  /**
   * ButterKnife fills the four fields from the row's layout in the constructor, through the
   * matching ViewBinder.
   */
  static class DateViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ll_calendar_container) RecyclerView recyclerView;
    @Bind(R.id.tvItemDate) TextView tvItemDate;
    @Bind(R.id.tvSundayCalendar) TextView tvSunday;
    @Bind(R.id.tvMonday2Calendar) TextView tvSaturday;

    public DateViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
