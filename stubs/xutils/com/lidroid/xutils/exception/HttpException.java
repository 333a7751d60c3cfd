// Stand-in for the xUtils 2 SDK (not served by any registry): the failure passed to
// RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
