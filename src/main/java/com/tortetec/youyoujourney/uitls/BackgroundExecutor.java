/*
 * Provides one process-wide fixed thread pool, sized to the processor count when the class loads.
 * Callers submit Runnables to it, and tasks beyond the pool size wait in the pool's queue.
 */
package com.tortetec.youyoujourney.uitls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static final BackgroundExecutor instance = new BackgroundExecutor();

    private ExecutorService executor;

    private BackgroundExecutor() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        executor = Executors.newFixedThreadPool(cpuCount);
    }

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
