/*
 * Forwards a click to EditAdapter's listener as onSixthEntryClick, the same callback
 * EditSixthEntryClickListener fires; a null listener ignores it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditSixthEntryOtherClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditSixthEntryOtherClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onSixthEntryClick();
    }
}
