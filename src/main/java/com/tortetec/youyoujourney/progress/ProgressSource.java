/*
 * Wraps the network source, adds each read's byte count to totalBytesRead, and turns the total
 * into a percentage for the body's callback.
 */
package com.tortetec.youyoujourney.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * 自定义读写过程
 */
class ProgressSource extends ForwardingSource {
	
	final ProgressResponseBody body;
	long totalBytesRead = 0;
	
	ProgressSource(ProgressResponseBody body, Source source){
		super(source);
		this.body = body;
	}

	@Override
	public long read(Buffer sink, long byteCount) throws IOException {
		long bytesRead = super.read(sink, byteCount);
		System.out.println("========bytesRead==="+bytesRead);
		//增加当前读取的字节数，如果读取完成了bytesRead会返回-1
		totalBytesRead += bytesRead != -1 ? bytesRead : 0;
		if (body.callback != null) {
			// 获取当前进度
			long contentLength = body.contentLength();
			// OkHttp reports -1 for an unknown length, and then no percentage is sent, only
			// onComplete at the end.
			if (contentLength > 0) {
				// Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
				// 51200 / 2048 = 25.
				int progress = (int) (totalBytesRead * 100 / contentLength);
				body.callback.onProgress(progress);
			}
			// When the length is known, onProgress also fires on the final -1 read, before onComplete.
			if (bytesRead == -1 ) {
				body.callback.onComplete();// 相当于告诉了调用者 已经下载完啦
			}
		}
			 return bytesRead;
	}

}
