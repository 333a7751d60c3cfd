/*
 * Forwards a tap to the EditAdapter's listener as an openAlbum request.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：相册
 */
class AlbumClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    AlbumClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.openAlbum();
        }
    }
}
