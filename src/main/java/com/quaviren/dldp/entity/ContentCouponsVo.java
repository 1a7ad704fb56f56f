/*
 * Holds one coupon's id, title and face_money, all as text. face_money is not parsed here, so any
 * number format a caller sets passes through unchanged.
 */
package com.quaviren.dldp.entity;

public class ContentCouponsVo {

    private String id;
    private String title;
    private String face_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }
}
