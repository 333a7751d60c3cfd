// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMChatRoom (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 聊天室
 */
public class EMChatRoom {

    private final String id;
    private String name;

    public EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
