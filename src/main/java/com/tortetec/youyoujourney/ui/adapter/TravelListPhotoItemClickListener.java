/*
 * Opens the image viewer when a photo in a travel list card's grid is tapped. The adapter builds
 * the intent from the card's photo list, its grid and the tapped position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.OnFreeStyleChildClickListener;

import java.util.List;

class TravelListPhotoItemClickListener implements OnFreeStyleChildClickListener {
    final TravelListAdapter adapter;
    final List photos;
    final FreeStyleGridlayout gridlayout;

    TravelListPhotoItemClickListener(TravelListAdapter adapter, List photos, FreeStyleGridlayout gridlayout) {
        this.adapter = adapter;
        this.photos = photos;
        this.gridlayout = gridlayout;
    }

    @Override
    public void onChildClick(View v, int position) {
        // The same photo list that feeds the grid is passed on, so position indexes the tapped
        // photo.
        AppUtils.startIntentSafely(adapter.createImageIntent(photos, gridlayout, position));
    }
}
