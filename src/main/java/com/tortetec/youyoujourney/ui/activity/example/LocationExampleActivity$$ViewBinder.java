/*
 * Binds LocationExampleActivity's title, map view and POI list by id and casts each view to its
 * field type; findRequiredView fails if a view is missing. The search area and the back button
 * each get a listener object that holds this binder and the target. unbind sets only the three
 * view fields to null and leaves the listeners on their views.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.tortetec.youyoujourney.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LocationExampleActivity$$ViewBinder<T extends LocationExampleActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.midsearch_rl, "method 'clickSearch'");
    view.setOnClickListener(new SearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'clickSearch'");
    view.setOnClickListener(new SearchButtonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.mMapView = null;
    target.mListView = null;
  }
}
