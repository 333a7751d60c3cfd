/*
 * A chat contact that adds a state number, a remark and an avatar address, and whose identity for
 * equality and hashing is the username alone.
 */
package com.tortetec.youyoujourney.hx.yychatroom.domain;

import com.easemob.chat.EMContact;

/**
 * 申明一个用户对象 <br>
 */
public class User extends EMContact {

    private int state;
    private String remark;
    private String avatar;//头像地址

    public User() {
    }

    public User(String username) {
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (!(o instanceof User)) {
            return false;
        }

        // Two users are equal when their usernames match, whatever their nicknames, remarks or
        // state; getUsername must not return null here.
        return getUsername().equals(((User) o).getUsername());
    }

    @Override
    public int hashCode() {
        // Uses only the username, so it agrees with equals: equal users give equal hashes.
        return getUsername().hashCode() * 17;
    }

    @Override
    public String toString() {
        // Shows the inherited nickname when it is set, otherwise the username.
        return nick == null ? username : nick;
    }
}
