/*
 * Relays each edit of the card holder name field to
 * UserBindingBankCardActivity.updateCommitButton, so the button state follows the text as it is
 * typed.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class BankCardHolderNameWatcher extends DefalutTextWatcher {

    final UserBindingBankCardActivity activity;

    BankCardHolderNameWatcher(UserBindingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.updateCommitButton();
    }
}
