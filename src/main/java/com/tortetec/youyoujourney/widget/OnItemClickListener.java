package com.tortetec.youyoujourney.widget;

import android.view.View;

/**
 * Click listener for the items of a LinearLayoutForListView.
 */
public interface OnItemClickListener {
    /**
     * Callback method to be invoked when an item is clicked
     * @param view the clicked item view
     * @param itemIndex the index of clicked item
     */
    void onItemClick(View view, int itemIndex);
}
