// Stand-in for Easemob chat SDK 2.x com.easemob.EMConnectionListener (the SDK is not served by any registry).
package com.easemob;

/**
 * 与聊天服务器的连接状态监听
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
