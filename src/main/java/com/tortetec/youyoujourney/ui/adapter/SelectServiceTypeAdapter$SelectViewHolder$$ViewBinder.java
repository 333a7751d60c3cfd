/*
 * Connects the single tvType field of a SelectServiceTypeAdapter$SelectViewHolder to the required
 * view R.id.tv_type, casting it to the field's type, and sets it back to null in unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectServiceTypeAdapter$SelectViewHolder$$ViewBinder<T extends SelectServiceTypeAdapter$SelectViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
  }
}
