/*
 * Forwards a tap on the view to the user detail adapter's listener as a refresh request; it checks
 * hasListener first, so a tap with no listener does nothing.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class CommentLookMoreClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    CommentLookMoreClickListener(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        // Forwards to onRefresh only when a listener is attached.
        if (adapter.hasListener())
            adapter.listener.onRefresh();
    }
}
