/*
 * Wraps an SDK callback. On success it writes its login flag into helper.loggedIn (true after
 * login, false after logout), then forwards every event to next when one was given.
 */
package com.tortetec.youyoujourney.hx.yychatroom.helper;

import com.easemob.EMCallBack;

/**
 * 登录/登出结果：记录登录状态后转给调用者的回调
 */
class ChatLoginCallback implements EMCallBack {
    final ChatHelper helper;
    final boolean login;
    final EMCallBack next;

    ChatLoginCallback(ChatHelper helper, boolean login, EMCallBack next) {
        this.helper = helper;
        this.login = login;
        this.next = next;
    }

    @Override
    public void onSuccess() {
        helper.loggedIn = login;
        if (next != null) {
            next.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Errors leave loggedIn unchanged.
        if (next != null) {
            next.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (next != null) {
            next.onProgress(progress, status);
        }
    }
}
