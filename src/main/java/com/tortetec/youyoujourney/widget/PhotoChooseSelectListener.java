/*
 * On a tap, reports the item's position as selected to its listener, if one is set, and leaves the
 * view itself unchanged.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PhotoChooseSelectListener implements View.OnClickListener {

    final PhotoChooseItemView itemView;

    PhotoChooseSelectListener(PhotoChooseItemView photoChooseItemView) {
        itemView=photoChooseItemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.listener != null) {
            itemView.listener.onIndexSelected(itemView.position);
        }
    }
}
