/*
 * Forwards a click to the owning EditAdapter's listener as onSixthEntryClick, and does nothing
 * while that listener is null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditSixthEntryClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditSixthEntryClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onSixthEntryClick();
    }
}
