/*
 * Forwards a click to EditAdapter's listener as onFourthEntryClick, the same callback
 * EditFourthEntryClickListener fires; a null listener ignores it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class EditFourthEntryOtherClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditFourthEntryOtherClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onFourthEntryClick();
    }
}
