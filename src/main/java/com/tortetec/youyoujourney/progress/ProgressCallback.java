package com.tortetec.youyoujourney.progress;

/**
 * okhttp拦截器 加回调接口
 */
public interface ProgressCallback {

	/**
	 * 控制进度
	 * @param progress
	 */
	void onProgress(int progress);

	/**
	 * Called when a read reaches the end of the body.
	 */
	void onComplete();

}
