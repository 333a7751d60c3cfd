/*
 * Forwards every text change in the Alipay input to the owning activity, so its commit button
 * state is re-evaluated on each keystroke.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class AlipayInputWatcher extends DefalutTextWatcher {

    final UserBindingAlipayActivity activity;

    AlipayInputWatcher(UserBindingAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.updateCommitButton();
    }
}
