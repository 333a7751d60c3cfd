/*
 * Opens the product detail screen for whatever item the travel list adapter holds as current at
 * the moment a view is clicked.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;

class ActionClickListener implements View.OnClickListener {
    final TravelListAdapter adapter;

    ActionClickListener(TravelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openProductDetail(adapter.currentItem.type, adapter.currentItem.pid);
    }
}
