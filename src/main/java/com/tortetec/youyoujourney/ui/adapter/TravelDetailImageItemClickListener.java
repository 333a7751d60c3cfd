/*
 * Opens the big-image viewer when a photo in the post header grid is tapped. The adapter builds
 * the intent from the same image list and grid it bound, and the adapter's context starts it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.OnFreeStyleChildClickListener;

import java.util.List;

class TravelDetailImageItemClickListener implements OnFreeStyleChildClickListener {
    final TravelDetailAdapter adapter;
    /**
     * The same list that fed the grid, so the tapped position indexes it directly.
     */
    final List images;
    final FreeStyleGridlayout photoGrid;
    TravelDetailImageItemClickListener(TravelDetailAdapter adapter,List images,FreeStyleGridlayout photoGrid){
        this.adapter=adapter;
        this.images=images;
        this.photoGrid=photoGrid;
    }
    @Override
    public void onChildClick(View view, int position) {
        Intent picIntent = adapter.createImageIntent(images,photoGrid,position);
        adapter.context.startActivity(picIntent);
    }
}
