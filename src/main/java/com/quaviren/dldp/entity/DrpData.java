/*
 * Mutable holder for four strings: allow_drp, avatar, msg and drp_button. Each is read and written
 * through a plain getter/setter pair with no checks, and each starts as null until its setter
 * runs, so callers must handle null.
 */
package com.quaviren.dldp.entity;

public class DrpData {

    private String allow_drp;
    private String avatar;
    private String msg;
    private String drp_button;

    public String getAllow_drp() {
        return allow_drp;
    }

    public void setAllow_drp(String allow_drp) {
        this.allow_drp = allow_drp;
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

    public String getDrp_button() {
        return drp_button;
    }

    public void setDrp_button(String drp_button) {
        this.drp_button = drp_button;
    }
}
