// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMChatManager (the SDK is not served by any registry).
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天管理。没有聊天服务器：登录即成功，会话和消息保存在内存中，
 * 发出的消息进入对方的会话，收到的消息（importMessage）计入未读并通知事件监听。
 * 登录回调与连接监听在后台线程执行，与真实SDK相同。
 */
public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final Map<String, EMChatRoom> chatRooms = new Hashtable<String, EMChatRoom>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private final EMChatOptions chatOptions = new EMChatOptions();
    private volatile String currentUser;
    private volatile boolean connected;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * 登录：用户名不为空即成功；由未连接变为已连接时通知连接监听
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The password is never read, where the SDK checks it against the chat server; a
                // null or empty username, reported with code -1, is the only way this login fails.
                if (username == null || username.length() == 0) {
                    if (callback != null) {
                        callback.onError(-1, "用户名为空");
                    }
                    return;
                }
                boolean wasConnected;
                synchronized (EMChatManager.this) {
                    wasConnected = connected;
                    currentUser = username;
                    connected = true;
                }
                if (!wasConnected) {
                    for (EMConnectionListener listener : connectionListeners) {
                        listener.onConnected();
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, "EMChatManager-login").start();
    }

    /**
     * 退出登录
     */
    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            connected = false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void loadAllConversations() {
        // 会话只保存在内存中，没有需要从本地库读取的内容
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return new Hashtable<String, EMConversation>(conversations);
    }

    /**
     * 取与该用户的会话，没有时新建（单聊）
     */
    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat);
    }

    private EMConversation getConversation(String username, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username, type);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String username) {
        boolean removed = username != null && conversations.remove(username) != null;
        if (removed) {
            notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventConversationListChanged, null));
        }
        return removed;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMChatRoom getChatRoom(String roomId) {
        // Nothing in this stub adds to chatRooms, so this gives null for every id, unlike the SDK,
        // which returns the rooms known to the client.
        return roomId == null ? null : chatRooms.get(roomId);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    /**
     * 发送消息：需已登录；消息进入接收人的会话，状态变为 SUCCESS
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        if (message.getFrom() == null) {
            message.setFrom(currentUser);
        }
        if (!connected || message.getTo() == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(-1, connected ? "接收人为空" : "未登录");
            }
            return;
        }
        // Delivery and the callback both happen on the caller's thread before sendMessage returns,
        // while the SDK sends in the background; INPROGRESS is replaced by SUCCESS within this
        // call, and onProgress is never called.
        message.status = EMMessage.Status.INPROGRESS;
        getConversation(message.getTo(), typeOf(message)).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 给 username 发送一条文字消息
     */
    public void sendTextMessage(String username, String text, EMCallBack callback) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(username);
        sendMessage(message, callback);
    }

    /**
     * 把一条消息加入会话（收到的消息以发送人为会话，群聊以群组id为会话）；
     * 收到的消息通知事件监听 EventNewMessage
     */
    public void importMessage(EMMessage message, boolean addToConversation) {
        String key = message.direct == EMMessage.Direct.RECEIVE && message.getChatType() == EMMessage.ChatType.Chat
                ? message.getFrom() : message.getTo();
        if (addToConversation && key != null) {
            getConversation(key, typeOf(message)).addMessage(message);
        }
        if (message.direct == EMMessage.Direct.RECEIVE) {
            notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
        }
    }

    private void notifyEvent(EMNotifierEvent event) {
        for (EMEventListener listener : new ArrayList<EMEventListener>(eventListeners)) {
            listener.onEvent(event);
        }
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        switch (message.getChatType()) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
