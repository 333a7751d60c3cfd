/*
 * Binds the views of a month row of SingleDatePickerAdapter: each of the four fields is looked up
 * by id with findRequiredView and cast to the field's type, and unbind clears all four. The
 * description strings name the field in the error raised when a view is absent or has the wrong
 * type.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class SingleDatePickerAdapter$DateViewHolder$$ViewBinder<T extends SingleDatePickerAdapter.DateViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The day grid is a RecyclerView found under ll_calendar_container.
    view = finder.findRequiredView(source, R.id.ll_calendar_container, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.ll_calendar_container, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvItemDate, "field 'tvItemDate'");
    target.tvItemDate = finder.castView(view, R.id.tvItemDate, "field 'tvItemDate'");
    view = finder.findRequiredView(source, R.id.tvSundayCalendar, "field 'tvSunday'");
    target.tvSunday = finder.castView(view, R.id.tvSundayCalendar, "field 'tvSunday'");
    // tvSaturday is bound to tvMonday2Calendar, the id given in the holder's @Bind annotation.
    view = finder.findRequiredView(source, R.id.tvMonday2Calendar, "field 'tvSaturday'");
    target.tvSaturday = finder.castView(view, R.id.tvMonday2Calendar, "field 'tvSaturday'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvItemDate = null;
    target.tvSunday = null;
    target.tvSaturday = null;
  }
}
