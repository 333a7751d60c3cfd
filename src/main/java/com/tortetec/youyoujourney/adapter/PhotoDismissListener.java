/*
 * Handles the dismiss gesture on a pager photo: it ignores the view and both floats and asks the
 * hosting activity to close the image.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;

import com.tortetec.youyoujourney.hx.yychatroom.widget.OnViewDismissListener;

class PhotoDismissListener implements OnViewDismissListener {
    final ImagePagerAdapter adapter;

    PhotoDismissListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewDismiss(View view, float v, float v1) {
        adapter.activity.closeImage();
    }
}
