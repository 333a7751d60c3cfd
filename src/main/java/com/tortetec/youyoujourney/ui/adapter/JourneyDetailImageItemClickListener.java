/*
 * Opens the image preview when a child of the free-style grid is tapped. The adapter builds the
 * intent from the stored image list, the grid and the tapped index.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.OnFreeStyleChildClickListener;

import java.util.List;

class JourneyDetailImageItemClickListener implements OnFreeStyleChildClickListener {
    final JourneyDetailAdapter adapter;
    final List images;
    final FreeStyleGridlayout gridLayout;

    /**
     * Each instance is tied to one grid and the image list shown in it.
     */
    JourneyDetailImageItemClickListener(JourneyDetailAdapter adapter, List images, FreeStyleGridlayout gridLayout) {
        this.adapter = adapter;
        this.images = images;
        this.gridLayout = gridLayout;
    }

    @Override
    public void onChildClick(View v, int position) {
        AppUtils.startIntentSafely(adapter.buildPreviewIntent(images, gridLayout, position));
    }
}
