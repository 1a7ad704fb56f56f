/*
 * Holds four values: ticket, uid and is_need_invite_code as strings, and store_type as an int that
 * reads 0 when never set.
 */
package com.quaviren.dldp.entity;

public class LoginBean {

    private String ticket;
    private int store_type;
    private String uid;
    /**
     * A String, not a boolean, so any check must compare its text.
     */
    private String is_need_invite_code;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIs_need_invite_code() {
        return is_need_invite_code;
    }

    public void setIs_need_invite_code(String is_need_invite_code) {
        this.is_need_invite_code = is_need_invite_code;
    }
}
