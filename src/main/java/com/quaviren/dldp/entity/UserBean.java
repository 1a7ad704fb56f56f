/*
 * Holds seven String fields behind plain getters and setters with no logic, so any field that is
 * never set reads as null.
 */
package com.quaviren.dldp.entity;

public class UserBean {

    private String nickname;
    private String avatar;
    private String degree_logo;
    private String degree_name;
    private String ewm;
    /**
     * store_point and point_balance are Strings, so a value such as "150" must go through
     * Integer.parseInt to give 150 before any arithmetic. Empty text throws NumberFormatException.
     */
    private String store_point;
    private String point_balance;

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

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public String getStore_point() {
        return store_point;
    }

    public void setStore_point(String store_point) {
        this.store_point = store_point;
    }

    public String getPoint_balance() {
        return point_balance;
    }

    public void setPoint_balance(String point_balance) {
        this.point_balance = point_balance;
    }
}
