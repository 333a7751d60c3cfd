/*
 * Reports a top navigation tap to FindAdapter's listener by the position fixed at construction;
 * that listener must be non-null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class FindTopNavClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        this.owner.listener.onClickTopNavigation(this.position);
    }

    final FindAdapter owner;
    final int position;

    FindTopNavClickListener(FindAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }
}
