/*
 * Maps a tap on the nickname row to onEditNickname() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：昵称
 */
class FullNicknameClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    FullNicknameClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap a no-op.
        if (adapter.listener != null) {
            adapter.listener.onEditNickname();
        }
    }
}
