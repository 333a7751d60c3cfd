/*
 * Binds the four views a date row needs. For each one it looks up the view in the source, casts it
 * to the target field's type and stores it. unbind sets those same fields back to null.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class DatePickerAdapter$DateViewHolder$$ViewBinder<T extends DatePickerAdapter.DateViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.item_tv_date, "field 'tvItemDate'");
    target.tvItemDate = finder.castView(view, R.id.item_tv_date, "field 'tvItemDate'");
    view = finder.findRequiredView(source, R.id.tv_Sunday, "field 'tvSunday'");
    target.tvSunday = finder.castView(view, R.id.tv_Sunday, "field 'tvSunday'");
    view = finder.findRequiredView(source, R.id.tv_Saturday, "field 'tvSaturday'");
    target.tvSaturday = finder.castView(view, R.id.tv_Saturday, "field 'tvSaturday'");
  }

  /**
   * Dropping every reference bound above stops the holder from keeping views alive after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvItemDate = null;
    target.tvSunday = null;
    target.tvSaturday = null;
  }
}
