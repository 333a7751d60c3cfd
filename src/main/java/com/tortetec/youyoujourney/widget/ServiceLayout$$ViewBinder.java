package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ServiceLayout$$ViewBinder<T extends ServiceLayout> implements ViewBinder<T> {
  /**
   * Each field is looked up by its view id and cast to the field's type. findRequiredView fails if
   * the inflated layout lacks that view.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624214, "field 'ivServiceCover'");
    target.ivServiceCover = finder.castView(view, 2131624214, "field 'ivServiceCover'");
    view = finder.findRequiredView(source, 2131624215, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, 2131624215, "field 'tvServiceName'");
    view = finder.findRequiredView(source, 2131625096, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, 2131625096, "field 'tvServicePrice'");
  }

  /**
   * Clears the bound references so the target no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.ivServiceCover = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
  }
}
