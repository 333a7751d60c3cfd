/*
 * Keeps the register password delete icon visible while the field has text and rechecks the commit
 * button on every change.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class RegisterPasswordTextWatcher extends DefalutTextWatcher {

    final UserRegisterActivity activity;

    RegisterPasswordTextWatcher(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        UserRegisterActivity registerActivity = this.activity;
        int i;
        // The check uses the untrimmed length, so " " gives 1 and shows the icon, while null or ""
        // gives INVISIBLE.
        if ((sequence != null) && (sequence.toString().length() > 0)) {
            i = View.VISIBLE;
        } else {
            i = View.INVISIBLE;
        }
        registerActivity.iv_del_pwd.setVisibility(i);
        // This runs on every edit, so the commit button follows the password even when the icon
        // state does not change.
        activity.updateCommitButton();
    }
}
