/*
 * Keeps passwordFilled, the password delete icon and the login button in step with the contents of
 * the login password field.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class LoginPasswordTextWatcher extends DefalutTextWatcher {

    final UserLoginActivity2 activity;

    LoginPasswordTextWatcher(UserLoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The sequence is the field's whole current text, so the offsets are ignored. Spaces alone
        // trim to nothing and leave passwordFilled false.
        activity.passwordFilled = sequence.toString().trim().length() > 0;
        // INVISIBLE keeps the icon's space in the layout, so the field does not shift when the
        // icon appears.
        activity.iv_delete_pwd.setVisibility(!activity.passwordFilled ? View.INVISIBLE : View.VISIBLE);
        activity.updateLoginButtonBackground();
    }
}
