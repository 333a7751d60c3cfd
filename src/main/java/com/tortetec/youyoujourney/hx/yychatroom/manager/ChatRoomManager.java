/*
 * Concrete ChatHelper that adds reading of the display_text message attribute. getInstance casts
 * the factory's instance, so it only works while the registered helper is a ChatRoomManager.
 */
package com.tortetec.youyoujourney.hx.yychatroom.manager;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelper;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;

/**
 * 应用的聊天管理：YyApplication 创建并初始化，其余地方经 getInstance 取得
 */
public class ChatRoomManager extends ChatHelper {
    public static final String DISPLAY_TEXT = "display_text";

    public static ChatRoomManager getInstance() {
        return (ChatRoomManager) ChatHelperFactory.getInstance();
    }

    /**
     * 消息带有自定义的显示文字（扩展属性 display_text）时，会话列表显示它而不是消息内容
     */
    public boolean hasDisplayText(EMMessage message) {
        return !TextUtils.isEmpty(getDisplayText(message));
    }

    /**
     * A missing attribute yields an empty string, which makes hasDisplayText false.
     */
    public String getDisplayText(EMMessage message) {
        return message.getStringAttribute(DISPLAY_TEXT, "");
    }
}
