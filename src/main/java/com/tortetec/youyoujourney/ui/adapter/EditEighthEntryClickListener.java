/*
 * Forwards a click to the owning EditAdapter's listener as onEighthEntryClick, and does nothing
 * while that listener is null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditEighthEntryClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditEighthEntryClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onEighthEntryClick();
    }
}
