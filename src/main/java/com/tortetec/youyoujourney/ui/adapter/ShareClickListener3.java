package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class ShareClickListener3 implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    ShareClickListener3(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        // Forwards to onRefresh only when a listener is attached.
        if (adapter.hasListener())
            adapter.listener.onRefresh();
    }
}
