/*
 * Limits the nick name field on the second registration step by truncating its text whenever it
 * grows past the limit.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class NickNameTextWatcher extends DefalutTextWatcher {

    final UserRegisterNextStepActivity2 activity;

    NickNameTextWatcher(UserRegisterNextStepActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Nick names are cut to 16 characters
        if ((sequence != null) && (sequence.length() > 16)) {
            // setText fires this watcher again with 16 characters, which fails the check, so the
            // recursion stops after one pass. For example, pasting 20 characters keeps the first
            // 16.
            activity.et_nick_name.setText(sequence.subSequence(0, 16));
            // setText leaves the cursor at the start, so it is moved back to the end of the
            // shortened text.
            activity.et_nick_name.setSelection(this.activity.et_nick_name.getText().length());
        }
    }
}
