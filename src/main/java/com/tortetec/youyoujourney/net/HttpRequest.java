package com.tortetec.youyoujourney.net;

import com.tortetec.youyoujourney.network.RequestBuilder;

/**
 * 旧页面用的请求，与 network.RequestBuilder 相同
 */
public class HttpRequest<T> extends RequestBuilder<T> {
}
