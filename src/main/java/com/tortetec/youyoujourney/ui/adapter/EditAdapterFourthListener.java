/*
 * Forwards a click to the fourth action callback of EditAdapter's listener, which is read at click
 * time and skipped when null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditAdapterFourthListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFourthAction();
        }

    }

    final EditAdapter adapter;

    EditAdapterFourthListener(EditAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
