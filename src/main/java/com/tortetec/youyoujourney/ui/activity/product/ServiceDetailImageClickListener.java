/*
 * Opens the full-screen image viewer when a gallery item is clicked. It builds one ImagePathBean
 * per entry of the activity's photoUrls, each carrying a screen rectangle and the photo path. The
 * list goes to ShowBigImageActivity together with the clicked position.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.OnRecycleItemClickListener;

import java.util.ArrayList;

class ServiceDetailImageClickListener implements OnRecycleItemClickListener {
    final ServiceDetailActivity activity;
    ServiceDetailImageClickListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList arrayList = new ArrayList();
        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        // Loops over photoUrls. An empty list sends an empty imgurls list, with the position still
        // passed.
        for (int index = 0; index < this.activity.photoUrls.size(); index++) {
            ImagePathBean imagePathBean = new ImagePathBean();
            int[] location = new int[2];
            // The clicked view's window position is read again on each pass, so every bean gets
            // the same x and y.
            view.getLocationInWindow(location);
            imagePathBean.imageViewX = location[0];
            // Subtracts the status bar height so y is measured from below the bar. For example, a
            // window y of 300 with a 60-pixel bar gives 240.
            imagePathBean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(this.activity);
            // The size comes from mAdViewPager, not from the clicked view.
            imagePathBean.imageViewWidth = this.activity.mAdViewPager.getWidth();
            imagePathBean.imageViewHeight = this.activity.mAdViewPager.getHeight();
            imagePathBean.imagePath = this.activity.photoUrls.get(index);
            arrayList.add(imagePathBean);
        }
        intent.putExtra("imgurls", arrayList);
        // The clicked adapter index is passed unchanged.
        intent.putExtra("position", position);
        this.activity.nextWithIntent(intent);
    }
}
