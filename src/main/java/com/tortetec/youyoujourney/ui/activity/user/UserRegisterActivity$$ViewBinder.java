/*
 * Fills the registration screen's view fields on a UserRegisterActivity and clears them again, for
 * ButterKnife. bind looks up each id in source with findRequiredView and then casts the result to
 * the field's declared type with castView. The exception is parentView, which takes the plain
 * View. unbind sets every field that bind filled back to null, so the activity must not use them
 * after unbinding.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserRegisterActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only describes the field in the error raised when a required view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, 2131624228, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, 2131624228, "field 'tv_introduce'");
    // Each id must equal the R.id on the matching @Bind field: both activities bind R.id.toolbar,
    // R.id.btn_commit (2131624138) and R.id.register_global_container.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar, "field 'title'");
    view = finder.findRequiredView(source, 2131624218, "field 'et_input_number'");
    target.et_input_number = finder.castView(view, 2131624218, "field 'et_input_number'");
    view = finder.findRequiredView(source, 2131624138, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, 2131624138, "field 'btn_commit'");
    view = finder.findRequiredView(source, 2131624220, "field 'et_input_verification_code'");
    target.et_input_verification_code = finder.castView(view, 2131624220, "field 'et_input_verification_code'");
    view = finder.findRequiredView(source, 2131624223, "field 'et_input_password'");
    target.et_input_password = finder.castView(view, 2131624223, "field 'et_input_password'");
    // parentView is declared as View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.register_global_container, "field 'parentView'");
    target.parentView = view;
    view = finder.findRequiredView(source, 2131624224, "field 'iv_del_pwd'");
    target.iv_del_pwd = finder.castView(view, 2131624224, "field 'iv_del_pwd'");
    view = finder.findRequiredView(source, 2131624221, "field 'iv_del_verification'");
    target.iv_del_verification = finder.castView(view, 2131624221, "field 'iv_del_verification'");
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'invite_layout'");
    target.invite_layout = finder.castView(view, R.id.rl_invite, "field 'invite_layout'");
    view = finder.findRequiredView(source, 2131624226, "field 'et_invite_code'");
    target.et_invite_code = finder.castView(view, 2131624226, "field 'et_invite_code'");
    view = finder.findRequiredView(source, 2131624227, "field 'iv_del_invite_code'");
    target.iv_del_invite_code = finder.castView(view, 2131624227, "field 'iv_del_invite_code'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the bound views, and the order of
    // these assignments does not matter.
    target.tv_introduce = null;
    target.title = null;
    target.et_input_number = null;
    target.btn_commit = null;
    target.et_input_verification_code = null;
    target.et_input_password = null;
    target.parentView = null;
    target.iv_del_pwd = null;
    target.iv_del_verification = null;
    target.invite_layout = null;
    target.et_invite_code = null;
    target.iv_del_invite_code = null;
  }
}
