/*
 * Looks up the location-name TextView by id in the row view and assigns it to the holder's
 * tvLocationName field, failing if the id is missing. unbind clears that field again.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class CommonHomeChildAdapter$CommonHomeItemViewHolder$$ViewBinder<T extends CommonHomeChildAdapter$CommonHomeItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'");
    target.tvLocationName = finder.castView(view, R.id.tv_location_name, "field 'tvLocationName'");
  }

  @Override public void unbind(T target) {
    target.tvLocationName = null;
  }
}
