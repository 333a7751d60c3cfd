/*
 * Turns a click into an edit request on the detail adapter's listener, guarded by the adapter's
 * hasListener check.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    DetailClickListener(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener())
            adapter.listener.onEditClicked();

    }
}
