/*
 * Long-press handler that sets the album adapter's selectMode flag and rebinds every row with
 * notifyDataSetChanged so binding sees the new flag; returning true consumes the press.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class AlbumLongClickListener implements View.OnLongClickListener {

    final UserAlbumAdapter adapter;

    AlbumLongClickListener(UserAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.selectMode = true;
        adapter.notifyDataSetChanged();
        adapter.activity.showNetworkError();
        return true;
    }
}
