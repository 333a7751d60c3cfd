/*
 * Compresses one image on a pool thread and reports a CompressBean, tagged with the image's index,
 * to the compressor's handler.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Message;

import java.io.File;

class CompressTask implements Runnable {
    final ImageCompressor mCompressor;
    private String mSourcePath;
    private int mIndex;

    public CompressTask(ImageCompressor imageCompressor, String path, int index) {
        mCompressor = imageCompressor;
        mSourcePath = path;
        this.mIndex = index;
    }

    @Override
    public void run() {
        CompressBean result = new CompressBean(mCompressor);
        File imgFile = ImageCompressor2.getInstance(AppUtils.getAppContext()).compressScaledPath(mSourcePath);
        // If compression gave no file, the source path is reported and must not be deleted. A new
        // file at a different path is marked for deletion, while a result at the source path
        // itself is kept.
        if (imgFile == null || !imgFile.exists()) {
            result.shouldDelete = false;
            result.imgPath = mSourcePath;
        } else {
            if (!imgFile.getAbsolutePath().equals(mSourcePath)) {
                result.shouldDelete = true;
            } else {
                result.shouldDelete = false;
            }
            result.imgPath = imgFile.getAbsolutePath();
        }
        result.index = mIndex;
        Message msg = Message.obtain();
        msg.obj = result;
        // what 1 is the only code CompressHandler acts on.
        msg.what = 1;
        mCompressor.mHandler.sendMessage(msg);
    }
}
