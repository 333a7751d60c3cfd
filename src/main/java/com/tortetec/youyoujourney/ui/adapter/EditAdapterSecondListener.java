/*
 * Forwards a click to the second action callback of EditAdapter's listener, which is read at click
 * time and skipped when null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditAdapterSecondListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onSecondAction();
        }
    }

    final EditAdapter adapter;

    EditAdapterSecondListener(EditAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
