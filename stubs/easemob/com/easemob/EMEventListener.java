// Stand-in for Easemob chat SDK 2.x com.easemob.EMEventListener (the SDK is not served by any registry).
package com.easemob;

/**
 * 聊天事件（新消息、离线消息、会话列表变化）监听
 */
public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
