/*
 * Holds the shared ChatHelper. getInstance lazily creates a ChatRoomManager if none was
 * registered, and setInstance replaces it; both methods synchronize on the class.
 */
package com.tortetec.youyoujourney.hx.yychatroom.helper;

import com.tortetec.youyoujourney.hx.yychatroom.manager.ChatRoomManager;

/**
 * 提供全局唯一的聊天帮助类，由 ChatHelper.init 登记
 */
public class ChatHelperFactory {
    private static ChatHelper instance;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatRoomManager();
        }
        return instance;
    }

    static synchronized void setInstance(ChatHelper helper) {
        instance = helper;
    }
}
