/*
 * Binds a TravelLayout's photo, description and progress container by id. bind finds each required
 * view in the source, fails with the quoted field description when it is missing, and casts it
 * into the matching field, with progressContainer going into pb. unbind nulls all three fields.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class TravelLayout$$ViewBinder<T extends TravelLayout> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTravelPhoto, "field 'ivTravelPhoto'");
    target.ivTravelPhoto = finder.castView(view, R.id.ivTravelPhoto, "field 'ivTravelPhoto'");
    view = finder.findRequiredView(source, R.id.tvTravelDesc, "field 'tvTravelDesc'");
    target.tvTravelDesc = finder.castView(view, R.id.tvTravelDesc, "field 'tvTravelDesc'");
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'pb'");
    target.pb = finder.castView(view, R.id.progressContainer, "field 'pb'");
  }

  @Override public void unbind(T target) {
    target.ivTravelPhoto = null;
    target.tvTravelDesc = null;
    target.pb = null;
  }
}
