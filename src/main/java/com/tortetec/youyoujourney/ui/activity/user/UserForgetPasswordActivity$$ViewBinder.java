/*
 * Binds the nine views of the forgot-password screen to the activity's fields: the container, the
 * header, the explanation text, the phone, code and password inputs, the submit button and the two
 * clear icons. No click listeners are attached here. The activity adds its own in bindListeners,
 * and it finds the send-code button with findViewById because that button has no bound field.
 * unbind resets all nine fields to null.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserForgetPasswordActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent, so all nine views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ac_user_forget_password_parent_layout, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.ac_user_forget_password_parent_layout, "field 'parent_layout'");
    // The view is cast to the field's type, so the view with this id must be that header layout or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
    view = finder.findRequiredView(source, R.id.et_input_number, "field 'et_input_number'");
    target.et_input_number = finder.castView(view, R.id.et_input_number, "field 'et_input_number'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.et_input_verification_code, "field 'et_input_verification_code'");
    target.et_input_verification_code = finder.castView(view, R.id.et_input_verification_code, "field 'et_input_verification_code'");
    view = finder.findRequiredView(source, R.id.et_input_password, "field 'et_input_password'");
    target.et_input_password = finder.castView(view, R.id.et_input_password, "field 'et_input_password'");
    view = finder.findRequiredView(source, R.id.iv_del_pwd, "field 'iv_del_pwd'");
    target.iv_del_pwd = finder.castView(view, R.id.iv_del_pwd, "field 'iv_del_pwd'");
    view = finder.findRequiredView(source, R.id.iv_del_verification, "field 'iv_del_verification'");
    target.iv_del_verification = finder.castView(view, R.id.iv_del_verification, "field 'iv_del_verification'");
  }

  /**
   * After this, any listener or watcher that still reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.parent_layout = null;
    target.title = null;
    target.tv_introduce = null;
    target.et_input_number = null;
    target.btn_commit = null;
    target.et_input_verification_code = null;
    target.et_input_password = null;
    target.iv_del_pwd = null;
    target.iv_del_verification = null;
  }
}
