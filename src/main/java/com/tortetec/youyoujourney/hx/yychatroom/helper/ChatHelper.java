/*
 * Abstract base for the app's chat singleton. init stores the application context, creates the
 * notifier and registers this object with ChatHelperFactory, so getInstance returns it from then
 * on. The chat account is read from the user_mobile preference on each call. login and logout go
 * through the SDK with a ChatLoginCallback that updates loggedIn.
 */
package com.tortetec.youyoujourney.hx.yychatroom.helper;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

/**
 * 环信聊天帮助类：聊天账号为用户手机号（user_mobile），登录状态与新消息通知
 */
public abstract class ChatHelper {
    /**
     * 所有用户共用的聊天密码，与 UserLoginChatService 一致
     */
    static final String CHAT_PASSWORD = "<chat-password>";

    protected Context appContext;
    /**
     * Set by ChatLoginCallback when a login or logout succeeds, and cleared at once by logout;
     * package-private so that callback can write it.
     */
    boolean loggedIn;
    private ChatNotifier notifier;

    public static ChatHelper getInstance() {
        return ChatHelperFactory.getInstance();
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        notifier = new ChatNotifier(appContext);
        ChatHelperFactory.setInstance(this);
    }

    public String getHxId() {
        return SharedPrefs.getStringPref("user_mobile", "");
    }

    /**
     * 已有聊天账号（已登录过应用）
     */
    public boolean getRegisterState() {
        // True for any non-empty user_mobile value; it says nothing about whether the chat session
        // is connected.
        return getHxId().length() > 0;
    }

    public boolean getLoginState() {
        return loggedIn;
    }

    public ChatNotifier getNotifier() {
        return notifier;
    }

    /**
     * 以当前账号登录聊天服务器
     */
    public void login() {
        // On success the callback sets loggedIn to true; a failure leaves it as it was and reports
        // to no one.
        EMChatManager.getInstance().login(getHxId(), CHAT_PASSWORD, new ChatLoginCallback(this, true, null));
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // Marks the helper logged out and turns off auto-login before calling the SDK, so the
        // state reads false whatever the logout outcome.
        loggedIn = false;
        EMChat.getInstance().setAutoLogin(false);
        EMChatManager.getInstance().logout(new ChatLoginCallback(this, false, callback));
    }

    /**
     * 给 userId 发送一条文字消息
     */
    public static void sendTextMessage(String userId, EMCallBack callback, String text) {
        EMChatManager.getInstance().sendTextMessage(userId, text, callback);
    }
}
