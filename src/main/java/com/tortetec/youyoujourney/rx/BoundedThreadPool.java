/*
 * Lazily builds a ThreadPoolExecutor from the sizes given to the constructor and runs tasks on it,
 * or removes tasks that are still queued.
 */
package com.tortetec.youyoujourney.rx;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BoundedThreadPool {

    private ThreadPoolExecutor pool;
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveMillis;
    final ThreadPoolManager owner;

    public BoundedThreadPool(ThreadPoolManager owner, int corePoolSize, int maxPoolSize, long keepAliveMillis) {
        this.owner = owner;
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveMillis = keepAliveMillis;
    }

    public void execute(Runnable command) {
        // The executor is created on the first execute call, so cancel before that does nothing.
        if (this.pool == null) {
            // The queue holds at most 10 waiting tasks. Extra threads up to maxPoolSize start only
            // once the queue is full, and past that the default policy throws
            // RejectedExecutionException.
            this.pool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveMillis,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue(10));
        }
        this.pool.execute(command);
    }

    public void cancel(Runnable command) {
        if ((this.pool == null) || (this.pool.isShutdown()) || (this.pool.isTerminated())) {
            return;
        }
        // remove only drops a task still waiting in the queue; a task that is already running is
        // not stopped.
        this.pool.remove(command);
    }
}
