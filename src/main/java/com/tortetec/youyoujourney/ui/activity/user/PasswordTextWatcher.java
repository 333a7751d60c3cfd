/*
 * Shows the password delete icon while the field holds any text and hides it when it is empty,
 * then rechecks whether the commit button should be enabled.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * 密码编辑框改变监听器
 */
class PasswordTextWatcher extends DefalutTextWatcher {

    final UserForgetPasswordActivity activity;

    PasswordTextWatcher(UserForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field does not
        // shift as text appears.
        activity.iv_del_pwd.setVisibility(s != null && s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.updateCommitButton();
    }
}
