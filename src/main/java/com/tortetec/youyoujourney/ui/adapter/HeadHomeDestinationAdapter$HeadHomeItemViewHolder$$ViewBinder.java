/*
 * Binds the location-name text view of a destination item into its holder, and nulls it on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 HeadHomeDestinationAdapter.HeadHomeItemViewHolder 的视图，各 id 必须在它的条目布局里。
 */
public class HeadHomeDestinationAdapter$HeadHomeItemViewHolder$$ViewBinder<T extends HeadHomeDestinationAdapter.HeadHomeItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws if the item layout lacks this id; the quoted name identifies the field in that error.
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'");
    target.tvLocationName = finder.castView(view, R.id.tv_location_name, "field 'tvLocationName'");
  }

  @Override public void unbind(T target) {
    target.tvLocationName = null;
  }
}
