/*
 * Shows one month's days as a RecyclerView grid of text cells, styling each from its
 * CalendarItemBean flags: greyed when noClicked, blue and clickable when isChecked, and white on a
 * tinted flag background when also isSelected. Clicking a checked day goes through
 * DayClickListener, which calls selectItem to move the isSelected flag and then reports the day's
 * date to the registered OnDateSelectedListener. The index of the selected day is learned only
 * while binding, so selectItem clears whichever day was last bound as selected.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CalendarItemBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarDayAdapter extends RecyclerView.Adapter<DayViewHolder> {

  /**
   * Index of the day last bound with isSelected true, or -1 before any; it is set in
   * onBindViewHolder, not in selectItem.
   */
  private int selectedPosition = -1;//前选中Item的ID
  private List<CalendarItemBean> items = new ArrayList<>();
  private final Context context;
  private int selectedColor;
  /**
   * Text colours of the inflated layout, taken from the first holder created so that every rebind
   * can undo the grey, blue or white set for an earlier day.
   */
  private ColorStateList defaultTextColors;
  OnDateSelectedListener listener;

  public CalendarDayAdapter(Context context) {
    this.context = context;
  }

  /**
   * Clears isSelected on the recorded day and sets it on pos, then asks for both cells to be
   * rebound; the rebind of pos records it as selectedPosition. For example, with day 3 selected,
   * selectItem(10) rebinds 3 without the highlight and 10 with it.
   */
  final void selectItem(int pos) {
    if (selectedPosition != -1) {
      //还原此前选中Item,并更新UI
      items.get(selectedPosition).isSelected = false;
      notifyItemChanged(selectedPosition);
    }
    //将当前Item设为选中，并更新UI
    items.get(pos).isSelected = true;
    notifyItemChanged(pos);
  }

  @Override public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(R.layout.date_picker_day_item, parent, false);
    DayViewHolder holder = new DayViewHolder(v);
    if (defaultTextColors == null) {
      defaultTextColors = holder.dayText.getTextColors();
    }
    return holder;
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
  }

  @Override public void onBindViewHolder(DayViewHolder dayViewHolder, final int position) {
    // Holders are recycled, so the click listener and text colour are reset first; otherwise a
    // cell reused for a blank or unclickable day would keep the previous day's listener or colour.
    dayViewHolder.dayText.setOnClickListener(null);
    dayViewHolder.dayText.setTextColor(defaultTextColors);
    if (!items.isEmpty()) {
      final CalendarItemBean day = items.get(position);
      // Days with an empty label, such as padding cells, keep the cleared state and get no text
      // and no listener.
      if (!TextUtils.isEmpty(day.day)) {
        dayViewHolder.dayText.setText(day.day);
        // A noClicked day that is also isChecked still gets the blue or white colour set below,
        // because those calls come later.
        if (day.noClicked) {
          dayViewHolder.dayText.setTextColor(context.getResources().getColor(R.color.gray3));
        }
        if (day.isChecked) {
          if (day.isSelected) {
            //保存当前选中Item
            selectedPosition = position;
            dayViewHolder.dayText.setTextColor(Color.WHITE);
            //选中Item的背景按选中颜色着色
            dayViewHolder.dayText.setBackgroundResource(R.drawable.lytransparent);
            Drawable mDrawable =
                context.getResources().getDrawable(R.drawable.date_picker_flag_color);
            if (mDrawable != null) {
              // SRC_IN keeps the drawable's shape and paints it entirely in selectedColor, as set
              // by setSelectedColor.
              mDrawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            }
            dayViewHolder.dayText.setBackgroundDrawable(mDrawable);
          } else {
            dayViewHolder.dayText.setTextColor(
                dayViewHolder.itemView.getResources().getColor(R.color.blue3));
            dayViewHolder.dayText.setBackgroundResource(R.drawable.lytransparent);
          }

          // The position and day captured at bind time are what the click reports; each rebind
          // replaces this listener with one for the current item.
          dayViewHolder.dayText.setOnClickListener(new DayClickListener(this, position, day));
        } else {
          dayViewHolder.dayText.setBackgroundResource(R.drawable.lytransparent);
        }
      }
    }
  }

  /**
   * Register a callback to be invoked when a date is clicked.
   */
  public void setOnDateClickListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
   * list show on the next bind.
   */
  public void setItems(List<CalendarItemBean> items) {
    this.items = items;
    this.notifyItemRangeChanged(0, this.items.size());
  }
}
