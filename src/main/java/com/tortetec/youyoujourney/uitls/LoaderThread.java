/*
 * Background looper thread that builds the handler dispatching image tasks, gives it to the
 * loader, and releases the semaphore addTask waits on before looping.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Looper;

class LoaderThread extends Thread {
    final ImageLoader mLoader;

    LoaderThread(ImageLoader loader) {
        mLoader = loader;
    }

    @Override
    public void run() {
        // prepare must come before the handler is built so the handler binds to this thread.
        Looper.prepare();
        mLoader.mPoolThreadHandler = new LoaderHandler(this);
        //通知创建Handler线程
        mLoader.mSemaphorePoolThreadHandler.release();
        Looper.loop();
    }
}
