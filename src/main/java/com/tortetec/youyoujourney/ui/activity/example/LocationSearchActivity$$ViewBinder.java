/*
 * Binds LocationSearchActivity's text box and result list by id, casting each to its field type,
 * and keeps load_empty as a plain View. The back and search buttons each get a listener object
 * that holds this binder and the target. unbind sets only the three view fields to null; the
 * listeners stay on their views.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.tortetec.youyoujourney.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LocationSearchActivity$$ViewBinder<T extends LocationSearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'auto_complete'");
    target.auto_complete = finder.castView(view, R.id.et_content, "field 'auto_complete'");
    view = finder.findRequiredView(source, 2131624171, "field 'list_view'");
    target.list_view = finder.castView(view, 2131624171, "field 'list_view'");
    view = finder.findRequiredView(source, 2131624480, "field 'load_empty'");
    target.load_empty = view;
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'click'");
    view.setOnClickListener(new LocationSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_search, "method 'click'");
    view.setOnClickListener(new LocationSearchButtonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.auto_complete = null;
    target.list_view = null;
    target.load_empty = null;
  }
}
