/*
 * Keeps the binding screen's commit button in step with this input by calling updateCommitButton
 * on each text change.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * Works like BankCardHolderNameWatcher: each text change re-checks the commit button.
 */
class BankCardBankNameWatcher extends DefalutTextWatcher {

    final UserBindingBankCardActivity activity;

    BankCardBankNameWatcher(UserBindingBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged is overridden; the other callbacks are left to DefalutTextWatcher.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.updateCommitButton();
    }
}
