/*
 * Forwards a tap on the location field to the adapter's listener. When no listener is set, the tap
 * does nothing.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料（普通用户）：所在地
 */
class LocationClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    LocationClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.editLocation();
        }
    }
}
