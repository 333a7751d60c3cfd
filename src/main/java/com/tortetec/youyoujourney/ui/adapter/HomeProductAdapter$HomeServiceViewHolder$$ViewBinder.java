/*
 * Copies nine views from a service row's layout into the holder's fields by resource id, and
 * clears them again. Each id goes through findRequiredView, which fails if the inflated layout
 * lacks it. castView then converts the view to the field's type, and fails if the class differs.
 * Any mismatch surfaces when the holder is constructed, not later during binding.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class HomeProductAdapter$HomeServiceViewHolder$$ViewBinder<T extends HomeProductAdapter.HomeServiceViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_cover, "field 'ivProductCover'");
    target.ivProductCover = finder.castView(view, R.id.iv_product_cover, "field 'ivProductCover'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_age_carrer_score, "field 'tvAgeCarrerScore'");
    target.tvAgeCarrerScore = finder.castView(view, R.id.tv_age_carrer_score, "field 'tvAgeCarrerScore'");
    // The service layout must define ll_label and tv_tag1 through tv_tag3, or bind fails at the
    // first one missing.
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.tv_have_service, "field 'tvHaveService'");
    target.tvHaveService = finder.castView(view, R.id.tv_have_service, "field 'tvHaveService'");
    view = finder.findRequiredView(source, R.id.tv_type_align_name, "field 'tvTypeAlignName'");
    target.tvTypeAlignName = finder.castView(view, R.id.tv_type_align_name, "field 'tvTypeAlignName'");
  }

  /**
   * Nulls the nine fields bind set, in the same order, so the holder no longer references those
   * views.
   */
  @Override public void unbind(T target) {
    target.ivProductCover = null;
    target.tvProductName = null;
    target.tvAgeCarrerScore = null;
    target.llLabel = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvHaveService = null;
    target.tvTypeAlignName = null;
  }
}
