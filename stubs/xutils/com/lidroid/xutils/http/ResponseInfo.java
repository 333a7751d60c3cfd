// Stand-in for the xUtils 2 SDK (not served by any registry): the response handed to
// RequestCallBack.onSuccess; callers read its public result field.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    /** 响应内容（旧请求层里是 String） */
    public T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
