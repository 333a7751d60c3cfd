/*
 * Passes a click on one row of a LinearLayoutForListView to the layout's listener, with the row
 * index fixed at construction.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class LinearListItemClickListener implements View.OnClickListener {

    final LinearLayoutForListView layout;
    final int position;

    LinearListItemClickListener(LinearLayoutForListView linearLayoutForListView, int pos) {
        layout=linearLayoutForListView;
        position=pos;
    }

    @Override
    public void onClick(View v) {
    layout.listener.onItemClick(v, position);
    }
}
