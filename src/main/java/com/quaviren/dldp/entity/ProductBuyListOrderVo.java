/*
 * Holds one buyer row: nickname, avatar, pro_num and add_time. All four are Strings stored without
 * parsing or validation, so their format is whatever the setter received.
 */
package com.quaviren.dldp.entity;

public class ProductBuyListOrderVo {
    private String nickname;
    private String avatar;
    private String pro_num;
    private String add_time;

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

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
