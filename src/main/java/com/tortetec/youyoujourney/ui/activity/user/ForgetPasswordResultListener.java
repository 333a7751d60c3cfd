/*
 * Rechecks the forgot-password commit button whenever a string result arrives; the content of the
 * result is ignored.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.net.service.StringCallback;

class ForgetPasswordResultListener implements StringCallback {

    final UserForgetPasswordActivity activity;

    ForgetPasswordResultListener(UserForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.updateCommitButton();
    }
}
