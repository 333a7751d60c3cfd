/*
 * Deletes one thumbnail from the today screen: it drops its path from imagePaths, removes its
 * view, and restores the add button when room has opened.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.view.MyImageView;

class TodayImageRemoveListener implements View.OnClickListener {
  final TodayImageHandler parent;

  final String path;

  final MyImageView imageView;

  TodayImageRemoveListener(TodayImageHandler parent, String path, MyImageView imageView) {
    this.parent = parent;
    this.path = path;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View view) {
    parent.activity.imagePaths.remove(path);
    parent.activity.imageContainer.removeView(imageView);
    // For example, with nine paths, deleting one leaves eight, so the add button returns if no
    // "item_add" view is present.
    if (parent.activity.imagePaths.size() < 9 && parent.activity.imageContainer.findViewWithTag("item_add") == null) {
      parent.activity.addAddImageButton();
    }
  }
}
