/*
 * Click listener set on each NineGridlayout child. On click it passes the clicked view and the
 * index fixed at construction to the layout's itemClickListener, if one is set.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

import android.view.View;

/**
 * 子view单击
 */
 class NineGridChildClickListener implements View.OnClickListener {
    final NineGridlayout layout;
    final int position;

    NineGridChildClickListener(NineGridlayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (layout.itemClickListener != null) {
            layout.itemClickListener.onItemClick(v, position);
        }
    }
}
