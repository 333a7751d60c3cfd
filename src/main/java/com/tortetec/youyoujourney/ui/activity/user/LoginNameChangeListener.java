/*
 * Reacts to changes in the login name text. It records whether the text is non-blank, toggles the
 * name delete icon and refreshes the login button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.net.service.StringCallback;

class LoginNameChangeListener implements StringCallback {

    final UserLoginActivity2 activity;

    LoginNameChangeListener(UserLoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        // Whitespace-only input counts as empty, because "  " trims to length 0 and leaves
        // phoneFilled false. A null text would throw at trim.
        activity.phoneFilled = text.trim().length() > 0;
        activity.iv_delete_name.setVisibility(!activity.phoneFilled ? View.INVISIBLE : View.VISIBLE);
        // This runs after phoneFilled is written, so the refresh sees the new value.
        activity.updateLoginButtonBackground();
    }
}
