/*
 * Lets each request proceed, then rebuilds the response with its body wrapped in a
 * ProgressResponseBody. Reading that body then reports progress to the callback, and headers and
 * status pass through unchanged.
 */
package com.tortetec.youyoujourney.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * okhttp拦截器 加回调接口
 */
public class ProgressInterceptor implements Interceptor {
	
	private ProgressCallback callback;
	
	public ProgressInterceptor(ProgressCallback callback){
		this.callback = callback;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response originalResponse = chain.proceed(chain.request());
		return originalResponse.newBuilder()
				.body(new ProgressResponseBody(originalResponse.body(), callback))
				.build();
	}

}
