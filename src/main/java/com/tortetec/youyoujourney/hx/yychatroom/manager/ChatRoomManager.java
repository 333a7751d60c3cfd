package com.tortetec.youyoujourney.hx.yychatroom.manager;

import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelper;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;

/**
 * 应用的聊天管理：YyApplication 创建并初始化，其余地方经 getInstance 取得
 */
public class ChatRoomManager extends ChatHelper {

    public static ChatRoomManager getInstance() {
        return (ChatRoomManager) ChatHelperFactory.getInstance();
    }
}
