/*
 * Handles a tap on a photo in a feed item's grid. TravelAdapter builds the viewer intent from the
 * stored photo list, the grid and the tapped position, and the intent is handed to
 * AppUtils.startIntentSafely.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.OnFreeStyleChildClickListener;

import java.util.List;

class TravelFeedPhotoItemClickListener implements OnFreeStyleChildClickListener {
    final TravelAdapter adapter;
    final List photos;
    final FreeStyleGridlayout photoGrid;
    TravelFeedPhotoItemClickListener(TravelAdapter adapter,List photos,FreeStyleGridlayout photoGrid){
        this.adapter=adapter;
        this.photos=photos;
        this.photoGrid=photoGrid;
    }
    @Override
    public void onChildClick(View view, int position) {
        Intent intent=adapter.buildImageIntent(photos,photoGrid,position);
        // The launch goes through AppUtils rather than a view's context.
        AppUtils.startIntentSafely(intent);
    }
}
