/*
 * Long-pressing any thumbnail shows the delete button on every thumbnail in the strip, not only on
 * the pressed one.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.view.MyImageView;

class TodayImageLongClickListener implements View.OnLongClickListener {
  final TodayImageHandler parent;

  TodayImageLongClickListener(TodayImageHandler parent) {
    this.parent = parent;
  }

  @Override
  public boolean onLongClick(View v) {
    for (int i = 0; i < parent.activity.imageContainer.getChildCount(); i++) {
      View view = parent.activity.imageContainer.getChildAt(i);
      if (view != null && view instanceof MyImageView) {
        ((MyImageView) view).setDeleteVisible(true);
      }
    }
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
