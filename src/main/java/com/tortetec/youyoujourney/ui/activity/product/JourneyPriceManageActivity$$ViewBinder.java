/*
 * Binds the price-management screen's four required views from their layout ids into the
 * activity's fields. unbind clears the same four fields, so the activity keeps no references to
 * the released views.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyPriceManageActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.product.JourneyPriceManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to the field's type; findRequiredView is given the field
   * name so it can be named in the failure for a missing view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_item, "field 'll_add_item'");
    target.ll_add_item = finder.castView(view, R.id.ll_add_item, "field 'll_add_item'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.parent_scrollview, "field 'parent_scrollview'");
    target.parent_scrollview = finder.castView(view, R.id.parent_scrollview, "field 'parent_scrollview'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
  }

  /**
   * Only the four bound fields are cleared; this must stay in step with the fields that bind
   * assigns.
   */
  @Override public void unbind(T target) {
    target.ll_add_item = null;
    target.title = null;
    target.parent_scrollview = null;
    target.mBtnSure = null;
  }
}
