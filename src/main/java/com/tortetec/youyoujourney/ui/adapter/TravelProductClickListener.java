/*
 * Opens product details using the type and pid of the adapter's currentItem, read when the tap
 * happens rather than when the row was bound.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;

class TravelProductClickListener implements View.OnClickListener {

    final TravelListAdapter adapter;

    TravelProductClickListener(TravelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //停售之后，也可以直接点进去看看
        AppUtils.openProductDetail(adapter.currentItem.type, adapter.currentItem.pid);
    }
}
