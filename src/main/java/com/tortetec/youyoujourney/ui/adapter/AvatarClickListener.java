/*
 * Reports a tap on one avatar cell by reading the uid of the like at its stored position and
 * passing it to the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final LikeAvatarAdapter adapter;
    final int position;

    AvatarClickListener(LikeAvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAvatarClick(adapter.likes.get(position).uid);
    }
}
