/*
 * A chat contact for a robot that keeps username, nickname, an extra string and a token in its own
 * fields, and overrides the EMContact username and nickname accessors to read and write those
 * fields.
 */
package com.tortetec.youyoujourney.hx.yychatroom.domain;

import com.easemob.chat.EMContact;

/**
 * 申明一个机器人对象
 */
public class RobotUser extends EMContact {

    private String username;
    private String nick;//昵称
    private String extra;//扩展
    /**
     * Only written through setToken; no getter reads it back.
     */
    private String token;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setNick(String nickname) {
        this.nick = nickname;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }
}
