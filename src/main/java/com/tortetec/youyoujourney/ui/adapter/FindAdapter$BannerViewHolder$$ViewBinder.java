/*
 * Looks up the seven views of a banner row by id, stores each in the matching holder field, and
 * clears all seven on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 FindAdapter.BannerViewHolder 的视图，各 id 必须在它的条目布局里。
 */
public class FindAdapter$BannerViewHolder$$ViewBinder<T extends FindAdapter.BannerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted text names
    // the field in that error, so a layout without any of these ids fails when the holder is
    // bound.
    view = finder.findRequiredView(source, R.id.tv_banner_type_name, "field 'tvBannerTypeName'");
    // castView casts to the field's declared type, so a view of a different class under this id
    // fails here instead of at first use.
    target.tvBannerTypeName = finder.castView(view, R.id.tv_banner_type_name, "field 'tvBannerTypeName'");
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.banner_icon, "field 'bannerIcon'");
    view = finder.findRequiredView(source, R.id.fl_fresh_tip, "field 'flFreshTip'");
    target.flFreshTip = finder.castView(view, R.id.fl_fresh_tip, "field 'flFreshTip'");
    view = finder.findRequiredView(source, R.id.iv_fresh_icon, "field 'ivFreshIcon'");
    target.ivFreshIcon = finder.castView(view, R.id.iv_fresh_icon, "field 'ivFreshIcon'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.gap, "field 'gap'");
    target.gap = finder.castView(view, R.id.gap, "field 'gap'");
    view = finder.findRequiredView(source, R.id.gap2, "field 'gap2'");
    target.gap2 = finder.castView(view, R.id.gap2, "field 'gap2'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views; none of these fields may
   * be used after this call.
   */
  @Override public void unbind(T target) {
    target.tvBannerTypeName = null;
    target.bannerIcon = null;
    target.flFreshTip = null;
    target.ivFreshIcon = null;
    target.line = null;
    target.gap = null;
    target.gap2 = null;
  }
}
