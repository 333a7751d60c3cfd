package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * findRequiredView fails during bind if any of these views is missing from the item layout.
 */
public class DatePickerAdapter$DateViewHolder$$ViewBinder<T extends DatePickerAdapter.DateViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625020, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131625020, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131625019, "field 'tvItemDate'");
    target.tvItemDate = finder.castView(view, 2131625019, "field 'tvItemDate'");
    view = finder.findRequiredView(source, 2131624965, "field 'tvSunday'");
    target.tvSunday = finder.castView(view, 2131624965, "field 'tvSunday'");
    view = finder.findRequiredView(source, 2131624966, "field 'tvSaturday'");
    target.tvSaturday = finder.castView(view, 2131624966, "field 'tvSaturday'");
  }

  /**
   * Nulls every bound field so the holder stops holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvItemDate = null;
    target.tvSunday = null;
    target.tvSaturday = null;
  }
}
