/*
 * Shows the verification-code delete icon while the field holds any text and hides it when it is
 * empty, then rechecks the commit button against the new input.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * 验证码输入框监听器
 */
class VerificationTextWatcher extends DefalutTextWatcher {

    final UserForgetPasswordActivity activity;

    VerificationTextWatcher(UserForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the icon's space, so the layout does not jump as the first character is
        // typed or the last is removed.
        activity.iv_del_verification.setVisibility(s != null && s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.updateCommitButton();
    }
}
