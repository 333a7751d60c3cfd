// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the SDK is not served by any registry).
package cn.sharesdk.framework;

/**
 * 平台授权后保存的用户信息（id、昵称、头像）
 */
public class PlatformDb {

    /**
     * Held only in memory here, whereas ShareSDK's PlatformDb persists these values.
     */
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void putUser(String id, String name, String icon) {
        this.userId = id;
        this.userName = name;
        this.userIcon = icon;
    }

    void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
