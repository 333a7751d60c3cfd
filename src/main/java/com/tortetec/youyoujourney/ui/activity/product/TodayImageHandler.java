/*
 * Main-thread Handler that builds the today screen's image strip from messages. Message 1 adds a
 * thumbnail for a file path and wires up tap, long-press and delete. Message 2 ends loading and
 * restores the add button when needed. Message 0 clears the strip. It shares the activity's
 * imageContainer and imagePaths with the listeners it creates.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.MyImageView;

import java.io.File;

class TodayImageHandler extends Handler {
  final JourneyTodayActivity activity;

  TodayImageHandler(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // add a thumbnail for the image file in msg.obj
        final MyImageView images = new MyImageView(activity);
        images.getContentImage().setScaleType(ImageView.ScaleType.FIT_XY);
        // msg.obj must not be null. The viewer starts at the thumbnail's place when it is tapped.
        String path = msg.obj.toString();
        // Each thumbnail is 78 dp square, converted to pixels. The margins below are raw pixels,
        // not dp.
        LinearLayout.LayoutParams iLp = new LinearLayout.LayoutParams(AppUtils.dpToPx(78), AppUtils.dpToPx(78));
        iLp.setMargins(9, 5, 0, 15);
        activity.imageContainer.addView(images, iLp);
        ImageLoader2.loadFileImage(new File(path), images.getContentImage(),
            R.drawable.image_placeholder2);
        images.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The index is read when the tap happens, so removals made earlier still give the
            // thumbnail's current place.
            new TodayImageClickListener(TodayImageHandler.this,
                activity.imageContainer.indexOfChild(images)).onClick(v);
          }
        });
        images.setOnLongClickListener(new TodayImageLongClickListener(this));

        // The delete button removes this exact path and view, which are captured here.
        images.getDeleteButton().setOnClickListener(new TodayImageRemoveListener(this, path, images));
        break;
      case 2:
        if (activity.progressDialog != null) {
          activity.progressDialog.dismiss();
        }
        // The add button is added only while fewer than nine paths are held and no view tagged
        // "item_add" exists, so it is never duplicated.
        if (activity.imagePaths.size() < 9 && activity.imageContainer.findViewWithTag("item_add") == null) {
          activity.addAddImageButton();
        }
        break;
      case 0:
        // Every child is removed, the add button included. Message codes other than 0, 1 and 2 are
        // ignored.
        activity.imageContainer.removeAllViews();
        break;
    }
  }
}
