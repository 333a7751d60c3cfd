/*
 * Runs on the loader's looper thread. Each message dispatches one queued task to the pool, then
 * waits for a pool permit, which holds back later messages while every permit is in use.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler {
    final LoaderThread mThread;

    LoaderHandler(LoaderThread loaderThread) {
        mThread = loaderThread;
    }

    @Override
    public void handleMessage(Message msg) {
        mThread.mLoader.mThreadPool.execute(mThread.mLoader.getTask());
        try {
            mThread.mLoader.mPoolThreadSemaphore.acquire();
        } catch (InterruptedException e) {
        }
    }
}
