/*
 * Pairs a list of CouponUser entries, a type from the same package, with a next_page string; both
 * fields stay null until set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopPersonalCenterYhqVo {

    private List<CouponUser> coupon_list;
    private String next_page;

    public List<CouponUser> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponUser> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
