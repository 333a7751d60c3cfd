/*
 * Opens the full-screen image viewer for the today screen's thumbnails. For each image path it
 * records the thumbnail's size and on-screen position, then starts ShowBigImageActivity with that
 * list and the tapped position.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.MyImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class TodayImageClickListener implements View.OnClickListener {
  final TodayImageHandler parent;

  final int position;

  TodayImageClickListener(TodayImageHandler parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    List<ImagePathBean> list = new ArrayList<>();
    // This loop relies on container child i showing imagePaths[i]. Children that are not
    // MyImageView, such as the add button, get no entry. For example, three paths with children
    // [img, img, img, add] give three entries.
    for (int i = 0; i < parent.activity.imagePaths.size(); i++) {
      ImagePathBean bean = new ImagePathBean();
      View child = parent.activity.imageContainer.getChildAt(i);
      if (child != null && child instanceof MyImageView) {
        bean.imageViewWidth = child.getWidth();
        bean.imageViewHeight = child.getHeight();
        int[] location = new int[2];
        child.getLocationInWindow(location);
        bean.imageViewX = location[0];
        // Window y minus the status bar height gives the position measured from below the status
        // bar.
        bean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(parent.activity);
        bean.isLocalFile = true;
        bean.imagePath = parent.activity.imagePaths.get(i);
        list.add(bean);
      }
    }
    Intent intent = new Intent(parent.activity, ShowBigImageActivity.class);
    intent.putExtra("imgurls", (Serializable) list);
    intent.putExtra("isUser", true);
    // The position is the thumbnail's child index, worked out when it was tapped.
    intent.putExtra("position", position);
    parent.activity.startActivity(intent);
  }
}
