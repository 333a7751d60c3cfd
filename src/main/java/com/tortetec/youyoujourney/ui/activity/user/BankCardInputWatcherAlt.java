package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * Works like BankCardInputWatcher: each text change re-checks the commit button.
 */
class BankCardInputWatcherAlt extends DefalutTextWatcher {

    final UserBindingBankCardActivity activity;

    BankCardInputWatcherAlt(UserBindingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.updateCommitButton();
    }
}
