// Stand-in for Easemob chat SDK 2.x com.easemob.EMNotifierEvent (the SDK is not served by any registry).
package com.easemob;

/**
 * 聊天事件：类型与数据（新消息时为 EMMessage，离线消息时为消息列表）
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
