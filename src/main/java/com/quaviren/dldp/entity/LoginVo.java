/*
 * Holds sms_sdk_id and ticket strings plus an int store_type. LoginBean has ticket and store_type
 * with the same types, but the classes share no supertype, so copying means going field by field.
 */
package com.quaviren.dldp.entity;

public class LoginVo {

    private String sms_sdk_id;
    private String ticket;
    private int store_type;

    public String getSms_sdk_id() {
        return sms_sdk_id;
    }

    public void setSms_sdk_id(String sms_sdk_id) {
        this.sms_sdk_id = sms_sdk_id;
    }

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
}
