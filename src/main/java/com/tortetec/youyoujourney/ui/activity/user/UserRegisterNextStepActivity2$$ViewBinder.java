/*
 * Fills and clears the five view fields of UserRegisterNextStepActivity2 with the same
 * findRequiredView and castView steps as the first screen's binder. Here the container is cast to
 * the activity's LinearLayout field, so the layout's register_global_container must be a
 * LinearLayout or the cast fails. unbind sets all five fields back to null.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserRegisterNextStepActivity2$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserRegisterNextStepActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_global_container, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.register_global_container, "field 'parent_layout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar, "field 'title'");
    // Each call pairs the id with the quoted field name, so a required view missing from the
    // layout stops binding with that name in the error.
    view = finder.findRequiredView(source, 2131624625, "field 'et_nick_name'");
    target.et_nick_name = finder.castView(view, 2131624625, "field 'et_nick_name'");
    view = finder.findRequiredView(source, 2131624243, "field 'rg_group'");
    target.rg_group = finder.castView(view, 2131624243, "field 'rg_group'");
    view = finder.findRequiredView(source, 2131624138, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, 2131624138, "field 'btnCommit'");
  }

  @Override
  public void unbind(T target) {
    target.parent_layout = null;
    target.title = null;
    target.et_nick_name = null;
    target.rg_group = null;
    target.btnCommit = null;
  }
}
