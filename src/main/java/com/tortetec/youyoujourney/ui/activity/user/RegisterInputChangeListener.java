/*
 * String callback for the register screen that ignores the new text and asks the activity to
 * recompute its commit button state.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.net.service.StringCallback;

class RegisterInputChangeListener implements StringCallback {

    final UserRegisterActivity activity;

    RegisterInputChangeListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        activity.updateCommitButton();
    }
}
