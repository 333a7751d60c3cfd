// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMGroup (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 群组
 */
public class EMGroup {

    private final String groupId;
    private String groupName;

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
