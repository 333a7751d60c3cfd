/*
 * Binds HomeSecondActivity's flContainer field to the fl_container view in bind, failing there if
 * that view is missing or has the wrong type, and sets the field back to null in unbind.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class HomeSecondActivity$$ViewBinder<T extends HomeSecondActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.flContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    target.flContainer = null;
  }
}
