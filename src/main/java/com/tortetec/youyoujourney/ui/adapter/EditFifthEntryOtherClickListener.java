/*
 * Forwards a click to EditAdapter's listener as onFifthEntryClick, the same callback
 * EditFifthEntryClickListener fires; a null listener ignores it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditFifthEntryOtherClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditFifthEntryOtherClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onFifthEntryClick();
    }
}
