/*
 * Handles a tap on a pager photo: any tap, wherever it lands, closes the image through the hosting
 * activity, just as a dismiss gesture does.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;

import com.tortetec.youyoujourney.hx.yychatroom.widget.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {
    final ImagePagerAdapter adapter;

    PhotoTapListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.activity.closeImage();
    }
}
