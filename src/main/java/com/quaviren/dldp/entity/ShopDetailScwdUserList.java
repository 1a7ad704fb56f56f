/*
 * Describes one user row with a uid, nickname, avatar and time, each a String kept exactly as
 * given.
 */
package com.quaviren.dldp.entity;

public class ShopDetailScwdUserList {

    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Plain text with no format enforced, so sorting or comparing rows by time needs parsing on
     * the caller's side.
     */
    private String time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
