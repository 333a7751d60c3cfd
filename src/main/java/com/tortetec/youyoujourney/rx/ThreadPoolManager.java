/*
 * Eager singleton that lazily creates and hands out one shared BoundedThreadPool with three
 * threads and a 5000 ms keep-alive.
 */
package com.tortetec.youyoujourney.rx;

public class ThreadPoolManager {

	private static ThreadPoolManager instance = new ThreadPoolManager();

	private BoundedThreadPool executor;

	private ThreadPoolManager() {

	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public BoundedThreadPool getExecutor() {
		if (this.executor == null) {
			// Core and max are both 3, so the pool never grows past three threads and the
			// keep-alive applies to no thread.
			this.executor = new BoundedThreadPool(this, 3, 3, 5000L);
		}
		return this.executor;
	}
}
