/*
 * Rx callback that receives the number of failed uploads. It reports any failures, restores the
 * header, then refreshes the album.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import rx.functions.Action1;

class AlbumUploadResultAction implements Action1 {
  private final UserAlbumActivity2 activity;
  private final PublicHeadLayout layout;

  AlbumUploadResultAction(UserAlbumActivity2 activity, PublicHeadLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public void onUploadFinished(Integer fail) {
    // fail must not be null, because the comparison unboxes it. Zero failures skip the toast; a
    // value of 2 gives a toast that counts 2 failed images.
    if (fail > 0) {
      String message = "图片上传完成，上传失败" + fail + "张";
      ToastUtils.showBottomShortToast(activity, message);
    }
    // Hides the progress container that AlbumCountAction makes visible and puts back the fixed
    // subtitle resource before onRefresh reloads the album.
    layout.container.setVisibility(View.GONE);
    layout.subtitle.setText(R.string.icons);
    activity.onRefresh();
  }

  @Override
  public void call(Object o) {
    onUploadFinished((Integer) o);
  }
}
