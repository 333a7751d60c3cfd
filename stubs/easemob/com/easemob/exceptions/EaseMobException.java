// Stand-in for Easemob chat SDK 2.x com.easemob.exceptions.EaseMobException (the SDK is not served by any registry).
package com.easemob.exceptions;

/**
 * 聊天SDK操作失败
 */
public class EaseMobException extends Exception {

    private int errorCode = -1;

    public EaseMobException() {
    }

    public EaseMobException(String message) {
        super(message);
    }

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
