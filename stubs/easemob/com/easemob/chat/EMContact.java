// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMContact (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 联系人：用户名与昵称
 */
public class EMContact {

    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
