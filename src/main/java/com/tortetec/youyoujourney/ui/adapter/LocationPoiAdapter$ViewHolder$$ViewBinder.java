/*
 * Sets the three view fields of a LocationPoiAdapter$ViewHolder from a place row by numeric id,
 * each required to exist and to match the field's type, and clears them in unbind.
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LocationPoiAdapter$ViewHolder$$ViewBinder<T extends LocationPoiAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624468, "field 'tv_name'");
    target.tv_name = finder.castView(view, 2131624468, "field 'tv_name'");
    view = finder.findRequiredView(source, 2131624191, "field 'tv_location'");
    target.tv_location = finder.castView(view, 2131624191, "field 'tv_location'");
    view = finder.findRequiredView(source, 2131625200, "field 'iv'");
    target.iv = finder.castView(view, 2131625200, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_location = null;
    target.iv = null;
  }
}
