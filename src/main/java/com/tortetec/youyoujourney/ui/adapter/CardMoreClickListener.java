/*
 * Relays a click on the card list's more control to the adapter's listener, and ignores it when
 * none is set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class CardMoreClickListener implements View.OnClickListener {
    final BankCardAdapter2 adapter;

    CardMoreClickListener(BankCardAdapter2 bankCardAdapter2) {
        adapter = bankCardAdapter2;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onMoreClicked();
    }
}
