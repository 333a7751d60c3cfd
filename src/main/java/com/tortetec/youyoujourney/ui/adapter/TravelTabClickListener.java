/*
 * Requests page 2 from the detail adapter's listener on click when hasListener is true; the
 * service tab uses page 1.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class TravelTabClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;

    TravelTabClickListener(UserDetailInfoAdapter userDetailInfoAdapter) {
        adapter = userDetailInfoAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener())
            adapter.listener.onPageSelected(2);
    }
}
