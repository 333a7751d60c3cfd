/*
 * Handles a tap on a detail-page photo. It builds one ImagePathBean per photo URL and starts
 * ShowBigImageActivity with that list and the tapped position.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.widget.OnRecycleItemClickListener;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

class DetailImageClickListener implements OnRecycleItemClickListener {
    final JourneyDetatilActivity activity;

    DetailImageClickListener(JourneyDetatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        ArrayList imagePathBeens = new ArrayList<>();
        Intent i = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);

        // Every bean gets the same origin and size: the tapped item's window location and the
        // measured size of mJourneyDetatilaCtivityView. Only imagePath differs between entries.
        for (int index = 0; index < activity.photoUrls.size(); index++) {
            ImagePathBean bean = new ImagePathBean();

            int[] location = new int[2];
            itemView.getLocationInWindow(location);
            bean.imageViewX = location[0];
            // Removes the status bar height from the window y. For example, a location y of 300
            // with a 60-pixel status bar gives 240.
            bean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(activity);
            bean.imageViewWidth = activity.mJourneyDetatilaCtivityView.getMeasuredWidth();
            bean.imageViewHeight = activity.mJourneyDetatilaCtivityView.getMeasuredHeight();
            bean.imagePath = activity.photoUrls.get(index);
            imagePathBeens.add(bean);
        }
        i.putExtra("imgurls", imagePathBeens);
        // The position indexes into imgurls to choose which image is shown first.
        i.putExtra("position", position);
        AppUtils.startIntentSafely(i);
    }
}
