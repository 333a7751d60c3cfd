package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * Every change to the card input re-checks the activity's commit button state.
 */
class BankCardInputWatcher extends DefalutTextWatcher {

    final UserBindingBankCardActivity activity;

    BankCardInputWatcher(UserBindingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.updateCommitButton();
    }
}
