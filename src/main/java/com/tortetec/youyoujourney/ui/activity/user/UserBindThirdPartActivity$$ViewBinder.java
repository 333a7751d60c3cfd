/*
 * Binds six views of a UserBindThirdPartActivity by resource id into its package-visible fields,
 * and clears them again. bind finds each id in the source with findRequiredView, which fails when
 * the id is missing, and casts the view to the field's declared type. unbind nulls the same six
 * fields so the activity no longer keeps them.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserBindThirdPartActivity$$ViewBinder<T extends UserBindThirdPartActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls finds one view and casts it; the quoted field name appears in the error if
   * either step fails.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.parent_layout, "field 'parent_layout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'");
    target.iv_user_icon = finder.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.pub_phone_number, "field 'pub_phone_number'");
    target.pub_phone_number = finder.castView(view, R.id.pub_phone_number, "field 'pub_phone_number'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
  }

  /**
   * Must null exactly what bind assigned; adding a bound field means adding a line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.parent_layout = null;
    target.title = null;
    target.iv_user_icon = null;
    target.tv_user_name = null;
    target.pub_phone_number = null;
    target.btn_commit = null;
  }
}
