/*
 * Forwards a click to the first action callback of EditAdapter's listener, which is read at click
 * time and skipped when null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditAdapterFirstListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFirstAction();
        }
    }

    final EditAdapter adapter;

    EditAdapterFirstListener(EditAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
