/*
 * Maps a tap on the birthday row to editBirthday() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：出生年月
 */
class FullBirthdayClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    FullBirthdayClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set.
        if (adapter.listener != null) {
            adapter.listener.editBirthday();
        }
    }
}
