/*
 * Maps a tap on the avatar row to onUploadRequested() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：头像
 */
class IconClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    IconClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is dropped.
        if (adapter.listener != null) {
            adapter.listener.onUploadRequested();
        }
    }
}
