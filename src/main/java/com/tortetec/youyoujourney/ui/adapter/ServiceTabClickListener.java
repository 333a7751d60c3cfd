/*
 * Requests page 1 from the detail adapter's listener when clicked, if one is attached;
 * TravelTabClickListener does the same with page 2.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class ServiceTabClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    ServiceTabClickListener(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener())
            adapter.listener.onPageSelected(1);
    }
}
