// Stand-in for Easemob chat SDK 2.x com.easemob.EMCallBack (the SDK is not served by any registry).
package com.easemob;

/**
 * 异步操作（登录、发送消息等）的结果回调
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
