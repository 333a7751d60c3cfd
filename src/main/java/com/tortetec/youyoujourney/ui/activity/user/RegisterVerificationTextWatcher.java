/*
 * Works like the password watcher, but for the verification code field. It toggles
 * iv_del_verification by whether the text is non-empty, then refreshes the commit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class RegisterVerificationTextWatcher extends DefalutTextWatcher {

    final UserRegisterActivity activity;

    RegisterVerificationTextWatcher(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        UserRegisterActivity registerActivity = this.activity;
        int i;
        // The check is on raw length with a null guard, so whitespace counts as input, and
        // INVISIBLE keeps the icon's layout space.
        if ((sequence != null) && (sequence.toString().length() > 0)) {
            i = View.VISIBLE;
        } else {
            i = View.INVISIBLE;
        }
        registerActivity.iv_del_verification.setVisibility(i);
        // Called after the icon update on every text change, including deletions that empty the
        // field.
        activity.updateCommitButton();
    }
}
