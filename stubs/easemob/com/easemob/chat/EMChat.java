// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMChat (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 聊天SDK全局设置
 */
public class EMChat {

    private static final EMChat instance = new EMChat();

    private boolean debugMode;
    private boolean autoLogin = true;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }
}
