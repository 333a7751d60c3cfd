/*
 * Maps a tap on the sex row to editSex() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：性别
 */
class FullSexClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    FullSexClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.editSex();
        }
    }
}
