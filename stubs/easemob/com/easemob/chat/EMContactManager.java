// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMContactManager (the SDK is not served by any registry).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人管理：黑名单保存在内存中，联系人监听只保存
 */
public class EMContactManager {

    private static final EMContactManager instance = new EMContactManager();

    private final Set<String> blackList = new LinkedHashSet<String>();
    private EMContactListener contactListener;

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return instance;
    }

    public void setContactListener(EMContactListener listener) {
        this.contactListener = listener;
    }

    public EMContactListener getContactListener() {
        return contactListener;
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("用户名为空");
        }
        // Only the in-memory set changes and the both flag is ignored, where the SDK's call is a
        // blocking request to the chat server.
        blackList.add(username);
    }

    public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("用户名为空");
        }
        blackList.remove(username);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<String>(blackList);
    }
}
