/*
 * Fills the five view fields of a JourneyChildAdapter$ViewHolder from the normal row layout and
 * nulls them again in unbind. Each field is looked up by numeric id in source, has to be present,
 * and is cast to the field's declared type, failing with the quoted field name otherwise.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class JourneyChildAdapter$ViewHolder$$ViewBinder<T extends JourneyChildAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625006, "field 'ivProductCover'");
    target.ivProductCover = finder.castView(view, 2131625006, "field 'ivProductCover'");
    view = finder.findRequiredView(source, 2131624240, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, 2131624240, "field 'ivUserIcon'");
    // This is the same number the trip binder uses for tvUserName, so both row layouts give that
    // view the same id.
    view = finder.findRequiredView(source, 2131624241, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131624241, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131625048, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, 2131625048, "field 'tvProductName'");
    view = finder.findRequiredView(source, 2131625008, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, 2131625008, "field 'tvProductPrice'");
  }

  @Override public void unbind(T target) {
    target.ivProductCover = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
  }
}
