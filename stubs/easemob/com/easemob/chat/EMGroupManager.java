// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMGroupManager (the SDK is not served by any registry).
package com.easemob.chat;

import java.util.Hashtable;
import java.util.Map;

/**
 * 群组管理：群组保存在内存中
 */
public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> groups = new Hashtable<String, EMGroup>();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
        // 群组只保存在内存中，没有需要从本地库读取的内容
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }
}
