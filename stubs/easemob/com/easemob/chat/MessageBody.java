// Stand-in for Easemob chat SDK 2.x com.easemob.chat.MessageBody (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 消息内容的基类
 */
public abstract class MessageBody {
}
