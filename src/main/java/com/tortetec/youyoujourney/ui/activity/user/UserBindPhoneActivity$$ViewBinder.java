/*
 * Binds six views of a UserBindPhoneActivity by resource id into its package-visible fields, and
 * clears them again. bind looks up each id in the source with findRequiredView, which fails if the
 * id is absent, and then casts the view to the field's type. unbind sets the same six fields to
 * null so the target stops holding the views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserBindPhoneActivity$$ViewBinder<T extends UserBindPhoneActivity> implements ViewBinder<T> {
  /**
   * Each field takes a find-then-cast pair of calls; the quoted text names the field in the error
   * raised if the lookup or the cast fails.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.parent_layout, "field 'parent_layout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.pb_input_code, "field 'pb_input_code'");
    target.pb_input_code = finder.castView(view, R.id.pb_input_code, "field 'pb_input_code'");
    view = finder.findRequiredView(source, R.id.pub_password, "field 'pub_password'");
    target.pub_password = finder.castView(view, R.id.pub_password, "field 'pub_password'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.parent_layout = null;
    target.title = null;
    target.tv_phone = null;
    target.pb_input_code = null;
    target.pub_password = null;
    target.btn_commit = null;
  }
}
