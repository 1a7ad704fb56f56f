/*
 * Holds a coupon choice: coupon_id, cname, face_money, the is_self text flag and a choose boolean.
 */
package com.quaviren.dldp.entity;

public class CouponBean {

    private String coupon_id;
    private String cname;
    private String face_money;
    // "true" or "false" as text
    private String is_self;
    /**
     * A primitive boolean, so it starts false with the no-argument constructor.
     */
    private boolean choose;

    public CouponBean() {
    }

    /**
     * Sets every field except coupon_id, which stays null until setCoupon_id is called. For
     * example, new CouponBean("A", "5", "true", true) gives a chosen coupon that has no id.
     */
    public CouponBean(String cname, String face_money, String is_self, boolean choose) {
        this.cname = cname;
        this.face_money = face_money;
        this.is_self = is_self;
        this.choose = choose;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
