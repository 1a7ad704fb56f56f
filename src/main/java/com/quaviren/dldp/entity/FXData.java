/*
 * Holds six strings (is_fx, avatar, msg, button, type, url) behind getter/setter pairs that store
 * and return them unchanged, with no validation.
 */
package com.quaviren.dldp.entity;

public class FXData {

    /**
     * Kept as a String rather than a boolean, so any flag test must compare text; it is null when
     * never set.
     */
    private String is_fx;
    private String avatar;
    private String msg;
    private String button;
    private String type;
    private String url;

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
