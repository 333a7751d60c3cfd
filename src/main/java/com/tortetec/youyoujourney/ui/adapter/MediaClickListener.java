/*
 * Asks the detail adapter's listener to load more content when the bound view is clicked, if a
 * listener exists.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class MediaClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    MediaClickListener(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener())
            adapter.listener.onLoadMore();
    }
}
