/*
 * Carries an int event code and an optional payload. There are no setters, so both values are
 * fixed at construction.
 */
package com.tortetec.youyoujourney.uitls.event;

/**
 * 事件总线传递的消息：事件码加可选数据
 */
public class MessageEvent {

    private int eventCode;
    private Object data;

    public MessageEvent(int eventCode) {
        // The one-argument form leaves data null, so receivers must null-check getData.
        this(eventCode, null);
    }

    public MessageEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
