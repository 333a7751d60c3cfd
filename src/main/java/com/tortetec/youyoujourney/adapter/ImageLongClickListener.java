/*
 * A long press on a page's photo asks the hosting ShowBigImageActivity to show its popup, and
 * returns true to consume the event.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImagePagerAdapter adapter;

    ImageLongClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showPopup();
        return true;
    }
}
