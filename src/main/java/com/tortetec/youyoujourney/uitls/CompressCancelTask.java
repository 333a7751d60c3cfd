/*
 * Runs when the compression timeout expires. It asks the shared executor to cancel each
 * compression task, then finishes the compressor, using the source path for every image that has
 * no result yet.
 */
package com.tortetec.youyoujourney.uitls;

import com.tortetec.youyoujourney.rx.ThreadPoolManager;

class CompressCancelTask implements Runnable {
    final ImageCompressor mCompressor;

    CompressCancelTask(ImageCompressor compressor) {
        mCompressor = compressor;
    }

    @Override
    public void run() {
        AppLog.debug("compress cancel ");
        for (Runnable task : mCompressor.mTasks) {
            ThreadPoolManager.getInstance().getExecutor().cancel(task);
        }
        mCompressor.finishWithFallback();
    }
}
