// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMContactListener (the SDK is not served by any registry).
package com.easemob.chat;

import java.util.List;

/**
 * 联系人变化监听
 */
public interface EMContactListener {

    void onContactAdded(List<String> usernames);

    void onContactDeleted(List<String> usernames);

    void onContactInvited(String username, String reason);

    void onContactAgreed(String username);

    void onContactRefused(String username);
}
