/*
 * Copies five views from a product row's layout into the holder's fields by resource id, and
 * clears them again. bind looks up each id with findRequiredView, which fails at bind time when
 * the layout lacks that id. castView then converts the view to the field's declared type, and
 * fails if the view is of another class. unbind sets the same five fields to null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class HomeProductAdapter$HomeProductViewHolder$$ViewBinder<T extends HomeProductAdapter.HomeProductViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_cover, "field 'ivProductCover'");
    target.ivProductCover = finder.castView(view, R.id.iv_product_cover, "field 'ivProductCover'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
  }

  /**
   * Must null exactly the fields bind assigns; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivProductCover = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
  }
}
