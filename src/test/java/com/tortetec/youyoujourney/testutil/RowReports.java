package com.tortetec.youyoujourney.testutil;

import android.support.v7.widget.RecyclerView;

/** Counts what an adapter tells its list: rows reported inserted less rows reported removed. */
public final class RowReports {

    private RowReports() {
    }

    /** The returned cell holds the running tally. */
    public static int[] tally(RecyclerView.Adapter adapter) {
        final int[] reported = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported[0] -= itemCount;
            }
        });
        return reported;
    }
}
