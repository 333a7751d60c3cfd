/*
 * Binds the three views of a ServiceLayout by resource id. bind looks up each required view in the
 * source, fails with the quoted field description if it is absent, then casts it and stores it in
 * the target's package-visible field. unbind sets the same three fields back to null.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.tortetec.youyoujourney.R;

public class ServiceLayout$$ViewBinder<T extends ServiceLayout> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivServiceCover, "field 'ivServiceCover'");
    target.ivServiceCover = finder.castView(view, R.id.ivServiceCover, "field 'ivServiceCover'");
    view = finder.findRequiredView(source, R.id.tvServiceName, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tvServiceName, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tvServicePrice, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tvServicePrice, "field 'tvServicePrice'");
  }

  @Override public void unbind(T target) {
    target.ivServiceCover = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
  }
}
