/*
 * Compresses a list of images in parallel and reports the resulting paths, in source order, to an
 * OnCompressListener. The constructor does all the work. It creates a CompressHandler on the
 * calling thread, posts a 15-second CompressCancelTask, then starts one CompressTask per path on
 * the shared executor. Each result lands in the slot for its index. When all results have arrived,
 * or when the timeout fires first, the listener receives the array, and any slot without a result
 * is filled from its source path.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Handler;
import android.text.TextUtils;

import com.tortetec.youyoujourney.rx.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageCompressor {
    /**
     * 图片压缩的超时时间
     */
    private static final Long TIMEOUT_MS = 15000L;
    private OnCompressListener mListener;
    private List<String> mSourcePaths;
    private String[] mCompressedPaths;
    private int mCompressCount = 0;

    Handler mHandler;
    List<Runnable> mTasks;
    private List<CompressBean> mResults;

    /**
     * 压缩图片的类
     *
     * @param sourcePaths 需要压缩的图片数组
     */
    public ImageCompressor(List<String> sourcePaths, OnCompressListener listener) {
        mSourcePaths = sourcePaths;
        mListener = listener;
        initHandler();
        // The timeout is posted before compression starts so that notifyFinish, which removes
        // pending callbacks, also cancels it when an empty list finishes at once.
        startTimeout();
        startCompress();
    }

    private void startTimeout() {
        mHandler.postDelayed(new CompressCancelTask(this), TIMEOUT_MS);

    }

    final synchronized void onResultReceived(Object receivedObject) {
        CompressBean compressBean = (CompressBean) receivedObject;
        if (compressBean != null) {
            mCompressedPaths[compressBean.index] = compressBean.imgPath;
            //临时文件是否需要删除的
            mResults.add(compressBean);
        }
        onItemCompressed();
    }

    final void finishWithFallback() {
        if (mCompressedPaths == null) {
            //创建对应大小的数组
            mCompressedPaths = new String[mSourcePaths.size()];
        }
        //防止报异常
        for (int i = 0, size = mCompressedPaths.length; i < size; i++) {
            // Example: for sources a, b, c where only b produced b2 before the timeout, the list
            // delivered is a, b2, c.
            if (TextUtils.isEmpty(mCompressedPaths[i])) {
                mCompressedPaths[i] = mSourcePaths.get(i);
            }
        }
        if (mListener != null) {
            mHandler.removeCallbacksAndMessages(null);
            mListener.onCompressFinish(Arrays.asList(mCompressedPaths));
        }
    }

    private void initHandler() {
        mHandler = new CompressHandler(this);
    }

    private void onItemCompressed() {
        AppLog.debug("the current compressCount : " + mCompressCount);
        mCompressCount++;
        if (mCompressCount == mSourcePaths.size()) {
            // Example with three paths: the count goes 1, 2, 3, matches the size and is set to -1,
            // so one more result can't hit the size again.
            mCompressCount = -1;
            notifyFinish();
        }
    }

    private void notifyFinish() {
        mHandler.removeCallbacksAndMessages(null);
        if (mListener != null) {
            mListener.onCompressFinish(Arrays.asList(mCompressedPaths));
        }
    }

    private void startCompress() {
        mTasks = new ArrayList<>();
        mResults = new ArrayList<>();
        mCompressedPaths = new String[mSourcePaths.size()];
        // An empty list yields an empty array and calls the listener straight away, still inside
        // the constructor.
        if (CommonUtils.isCollectionEmpty(mSourcePaths)) {
            notifyFinish();
        } else {
            for (int i = 0; i < mSourcePaths.size(); i++) {
                CompressTask task = new CompressTask(this, mSourcePaths.get(i), i);
                mTasks.add(task);
                ThreadPoolManager.getInstance().getExecutor().execute(task);
            }
        }
    }

    public void deleteTempFiles() {
        // Only results that have arrived are considered, and an output whose path equals its
        // source path is skipped.
        for (CompressBean result : mResults) {
            if (result.shouldDelete) {
                AppLog.debug("the current filePath :" + result.imgPath);
                StorageUtils.deleteFilePath(result.imgPath);
            }
        }
    }
}
