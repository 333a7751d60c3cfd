/*
 * Connects JourneyChooseTimeActivity to its inflated layout. Each required view is found by id,
 * cast and stored in the matching field, and the sure, back and add-item views get click listener
 * objects built from this binder and the target. unbind clears the five field references that bind
 * set.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class JourneyChooseTimeActivity$$ViewBinder<T extends JourneyChooseTimeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_item, "field 'll_add_item'");
    target.ll_add_item = finder.castView(view, R.id.ll_add_item, "field 'll_add_item'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time_item, "field 'time_item'");
    target.time_item = finder.castView(view, R.id.time_item, "field 'time_item'");
    view = finder.findRequiredView(source, R.id.parent_scrollview, "field 'parent_scrollview'");
    target.parent_scrollview = finder.castView(view, R.id.parent_scrollview, "field 'parent_scrollview'");
    // The sure button is stored in a field and also given a listener. The back and add-item views
    // below are looked up only to attach listeners, so no field holds them.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new ChooseTimeSaveClickListener(this,target));
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(new ChooseTimeBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.add_item_tv, "method 'onClick'");
    view.setOnClickListener(new ChooseTimeAddClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.ll_add_item = null;
    target.title = null;
    target.time_item = null;
    target.parent_scrollview = null;
    target.mBtnSure = null;
  }
}
