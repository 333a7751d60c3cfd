// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMConversation (the SDK is not served by any registry).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话：与一个用户（或群组、聊天室）的全部消息，保存在内存中
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String username;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private String extField;
    private int unreadMsgCount;

    public EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String getUserName() {
        return username;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /**
     * 加入一条消息；未读的收到消息计入未读数
     */
    public synchronized void addMessage(EMMessage message) {
        // Messages live only in this list and are gone when the process ends, where the SDK also
        // keeps them in its local database.
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE && message.isUnread()) {
            unreadMsgCount++;
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void resetUnreadMsgCount() {
        unreadMsgCount = 0;
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }
}
