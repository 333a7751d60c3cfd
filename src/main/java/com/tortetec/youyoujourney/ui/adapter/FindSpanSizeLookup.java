/*
 * Lets a GridLayoutManager ask FindAdapter how many spans each position takes, passing along the
 * manager's span count.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

class FindSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        // The span count is read on each call, so a change to the manager's count applies at the
        // next layout.
        return owner.getSpanSize(position, layoutManager.getSpanCount());
    }

    final FindAdapter owner;
    final GridLayoutManager layoutManager;

    FindSpanSizeLookup(FindAdapter adapter, GridLayoutManager manager) {
        super();
        this.owner = adapter;
        this.layoutManager = manager;
    }
}
