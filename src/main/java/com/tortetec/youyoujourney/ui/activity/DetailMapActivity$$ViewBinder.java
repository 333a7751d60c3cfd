/*
 * Connects DetailMapActivity's seven view fields to their layout views by id and clears them
 * again. bind looks each id up in source through the Finder, which requires the view to exist,
 * then casts it to the field's type. unbind nulls the same fields so the activity stops holding
 * its views.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class DetailMapActivity$$ViewBinder<T extends DetailMapActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description that the Finder uses in its error when the id is
   * missing or the cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearby_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.nearby_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.nav_back, "field 'mNavBack'");
    target.mNavBack = finder.castView(view, R.id.nav_back, "field 'mNavBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_car, "field 'mNavCar'");
    target.mNavCar = finder.castView(view, R.id.nav_car, "field 'mNavCar'");
    view = finder.findRequiredView(source, R.id.nav_bus, "field 'mNavBus'");
    target.mNavBus = finder.castView(view, R.id.nav_bus, "field 'mNavBus'");
    view = finder.findRequiredView(source, R.id.nav_bike, "field 'mNavBike'");
    target.mNavBike = finder.castView(view, R.id.nav_bike, "field 'mNavBike'");
    view = finder.findRequiredView(source, R.id.nav_foot, "field 'mNavFoot'");
    target.mNavFoot = finder.castView(view, R.id.nav_foot, "field 'mNavFoot'");
  }

  /**
   * Mirrors bind: every field set there is reset here.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mNavBack = null;
    target.mTitle = null;
    target.mNavCar = null;
    target.mNavBus = null;
    target.mNavBike = null;
    target.mNavFoot = null;
  }
}
