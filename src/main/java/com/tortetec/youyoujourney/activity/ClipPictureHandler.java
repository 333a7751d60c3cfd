/*
 * Receives the save thread's result. The loading dialog is closed either way; what == 0 returns
 * the saved path to the caller under "image_crop_path" and closes the activity, and any other
 * value shows a failure toast.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * 生成bitmap文件消息响应
 *
 */
class ClipPictureHandler extends Handler {
	final ClipPictureActivity activity;

	ClipPictureHandler(ClipPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// ClipPictureSaveThread leaves what at 0, so its message takes this branch.
		if (msg.what == 0) {
			Intent it = new Intent();
			it.putExtra("image_crop_path", msg.obj.toString());
			activity.setResult(Activity.RESULT_OK, it);
			activity.finish();
		} else {
			ToastUtils.showToastRes(activity, R.string.toast_clip_picture_failed);
		}
	}
}
