/*
 * Forwards a click on the add-bank-card item to the owning adapter's checkSupport, which checks
 * the fish name before anything opens.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class AddBankCardClickListener implements View.OnClickListener {

    final BankCardAdapter owner;

    AddBankCardClickListener(BankCardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 绑定银行卡
        owner.checkSupport();
    }
}
