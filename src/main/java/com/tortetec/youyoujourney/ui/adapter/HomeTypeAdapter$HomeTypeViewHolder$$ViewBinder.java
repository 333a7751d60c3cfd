/*
 * Copies a type row's name text view and cover image view into the holder's fields. It fails if
 * either id is missing or holds a view of the wrong class. unbind nulls both fields.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class HomeTypeAdapter$HomeTypeViewHolder$$ViewBinder<T extends HomeTypeAdapter.HomeTypeViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.iv_type_cover, "field 'ivTypeCover'");
    target.ivTypeCover = finder.castView(view, R.id.iv_type_cover, "field 'ivTypeCover'");
  }

  /**
   * Clears both fields bind set.
   */
  @Override public void unbind(T target) {
    target.tvTypeName = null;
    target.ivTypeCover = null;
  }
}
