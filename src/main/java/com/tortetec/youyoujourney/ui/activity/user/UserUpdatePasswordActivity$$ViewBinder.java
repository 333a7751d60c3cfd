/*
 * Fills the eight view fields of UserUpdatePasswordActivity by id for ButterKnife: the header,
 * three password inputs, the submit button and three clear icons. unbind clears the same eight
 * fields again.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserUpdatePasswordActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserUpdatePasswordActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up in the source by id and then cast to the field's declared type. The
   * quoted text names the field in the failure raised when a required view is missing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624664, "field 'et_old_password'");
    target.et_old_password = finder.castView(view, 2131624664, "field 'et_old_password'");
    view = finder.findRequiredView(source, 2131624666, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, 2131624666, "field 'et_new_password'");
    view = finder.findRequiredView(source, 2131624668, "field 'et_new_repassword'");
    target.et_new_repassword = finder.castView(view, 2131624668, "field 'et_new_repassword'");
    view = finder.findRequiredView(source, 2131624138, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, 2131624138, "field 'btn_commit'");
    view = finder.findRequiredView(source, 2131624669, "field 'iv_del_confirm_pwd'");
    target.iv_del_confirm_pwd = finder.castView(view, 2131624669, "field 'iv_del_confirm_pwd'");
    view = finder.findRequiredView(source, 2131624667, "field 'iv_del_newpwd'");
    target.iv_del_newpwd = finder.castView(view, 2131624667, "field 'iv_del_newpwd'");
    view = finder.findRequiredView(source, 2131624665, "field 'iv_del_oldpwd'");
    target.iv_del_oldpwd = finder.castView(view, 2131624665, "field 'iv_del_oldpwd'");
  }

  /**
   * Nulls exactly the fields bind filled, so the activity keeps no view references afterwards.
   * Listeners already set on those views are not touched.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_new_repassword = null;
    target.btn_commit = null;
    target.iv_del_confirm_pwd = null;
    target.iv_del_newpwd = null;
    target.iv_del_oldpwd = null;
  }
}
