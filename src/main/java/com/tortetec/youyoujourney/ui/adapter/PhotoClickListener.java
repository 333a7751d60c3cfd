/*
 * Opens the full-screen image viewer when a photo in the header grid is tapped. The intent is
 * built by the adapter from the grid's image list, the grid itself and the tapped index.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.OnFreeStyleChildClickListener;

import java.util.List;

class PhotoClickListener implements OnFreeStyleChildClickListener {
    final JourneyHeaderAdapter adapter;
    final List images;
    final FreeStyleGridlayout gridlayout;

    PhotoClickListener(JourneyHeaderAdapter adapter, List images, FreeStyleGridlayout gridlayout) {
        this.adapter = adapter;
        this.images = images;
        this.gridlayout = gridlayout;
    }

    @Override
    public void onChildClick(View view, int index) {
        // index is the grid child's position, which matches the image list because setupGrid
        // builds both from the same list.
        AppUtils.startIntentSafely(adapter.buildImageIntent(this.images, this.gridlayout, index));
    }
}
