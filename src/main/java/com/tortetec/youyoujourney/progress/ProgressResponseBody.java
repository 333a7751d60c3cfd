/*
 * Response body that takes its length and type from the wrapped body but serves its bytes through
 * a ProgressSource, so each read reaches the callback.
 */
package com.tortetec.youyoujourney.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 自定义响应体
 */
public class ProgressResponseBody extends ResponseBody{
	
	private ResponseBody responseBody;
	
	ProgressCallback callback;

	private BufferedSource bufferedSource;
	
	public ProgressResponseBody(ResponseBody responseBody, ProgressCallback callback){
		this.responseBody = responseBody;
		this.callback = callback;
	}
	
	private Source wrapSource(Source source) {
		return new ProgressSource(this,source);
	}
	
	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}
	
	@Override
	public BufferedSource source() {
		// Built once and cached, so repeated source() calls share one wrapper and one running byte
		// count, and a second wrapper would restart counting from zero.
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
		}
		return bufferedSource;
	}
	
}
