/*
 * Runs off the UI thread to capture the clipped area, write it as a file and post the file path to
 * the activity's handler. Journey crops get a random name in the cache directory. Otherwise the
 * path is cropImagePath or a fixed value, depending on fishIcon.
 */
package com.tortetec.youyoujourney.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.tortetec.youyoujourney.uitls.RandomUtil;
import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.File;

/**
 * 采集剪切图片并生成文件
 *
 */
class ClipPictureSaveThread extends Thread {
	final ClipPictureActivity activity;

	ClipPictureSaveThread(ClipPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Bitmap b = activity.captureClipArea();
		String filePath;
		if (activity.journeyCrop) {
			filePath = StorageUtils.getCachePath() + File.separator + "pengyou_temp_" + RandomUtil.randomNumericString() + ".jpg";
			StorageUtils.saveBitmapToPath(b, filePath);
		} else {
			if (activity.fishIcon) {
				filePath = activity.cropImagePath;
			} else {
				filePath = "user_change_icon_path";
			}
			StorageUtils.saveBitmapAsJpeg(b, filePath);
		}
		// what is left at 0, which is the value ClipPictureHandler reads as success.
		Message msg = Message.obtain();
		msg.obj = filePath;
		activity.handler.sendMessage(msg);
	}
}
