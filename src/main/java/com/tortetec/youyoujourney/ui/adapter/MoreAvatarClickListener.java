/*
 * Forwards a tap on the last avatar cell, the one with the more icon, to the adapter's listener,
 * which is read when the tap happens.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class MoreAvatarClickListener implements View.OnClickListener {
    final LikeAvatarAdapter adapter;

    MoreAvatarClickListener(LikeAvatarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMoreClick();
    }
}
