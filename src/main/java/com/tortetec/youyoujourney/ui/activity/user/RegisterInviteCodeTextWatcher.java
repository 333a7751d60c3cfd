/*
 * Shows the invite-code delete icon only while the invite code field has text. Unlike the password
 * and verification watchers, it does not touch the commit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class RegisterInviteCodeTextWatcher extends DefalutTextWatcher {

    final UserRegisterActivity activity;

    RegisterInviteCodeTextWatcher(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        UserRegisterActivity registerActivity = this.activity;
        int i;
        // There is no trim here, so a single space counts as text and shows the icon, while null
        // or empty hides it.
        if ((sequence != null) && (sequence.toString().length() > 0)) {
            i = View.VISIBLE;
        } else {
            i = View.INVISIBLE;
        }
        registerActivity.iv_del_invite_code.setVisibility(i);
    }
}
