// Stand-in for Easemob chat SDK 2.x com.easemob.chat.TextMessageBody (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 文本消息内容
 */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
