/*
 * Builds an OkHttp client whose network interceptor reports download progress of response bodies
 * to the given callback.
 */
package com.tortetec.youyoujourney.progress;

import okhttp3.OkHttpClient;

/**
 * okhttp的client
 */
public class ProgressClientFactory {
	
	public OkHttpClient createClient(ProgressCallback listener) {
		return new OkHttpClient.Builder().addNetworkInterceptor(new ProgressInterceptor(listener)).build();
	}
	
}
