/*
 * Binds UserExampleDetailActivity's two text fields to views found in the source and gives its
 * back view a click listener holding this binder and the target; unbind nulls both fields but
 * leaves the listener on the back view.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.tortetec.youyoujourney.R;

public class UserExampleDetailActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.example.UserExampleDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_settting, "field 'tv_settting'");
    target.tv_settting = finder.castView(view, R.id.tv_settting, "field 'tv_settting'");
    view = finder.findRequiredView(source, 2131624553, "field 'tv_content'");
    target.tv_content = finder.castView(view, 2131624553, "field 'tv_content'");
    // The back view has no field on the activity, so only the click listener is attached.
    view = finder.findRequiredView(source, R.id.iv_customize_back, "method 'onCall'");
    view.setOnClickListener(new UserDetailCallClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tv_settting = null;
    target.tv_content = null;
  }
}
