/*
 * Holds one user coupon: id, name, number, face value, spending limit, start and end times,
 * description, a value_type, and the late_begin and late_value pair. All eleven fields are text,
 * so no amount or date is parsed or checked here.
 */
package com.quaviren.dldp.entity;

public class CouponUser {

    private String coupon_id;
    private String name;
    private String number;
    private String face_money;
    /**
     * face_money and limit_money are both text. Comparing an order total with a limit_money of,
     * say, "100" means parsing it first, and a null or non-numeric value fails only at that point.
     */
    private String limit_money;
    private String start_time;
    private String end_time;
    private String desc;
    /**
     * value_type, late_begin and late_value are stored side by side, and no rule here links them
     * to each other or to the start and end times.
     */
    private String value_type;
    private String late_begin;
    private String late_value;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue_type() {
        return value_type;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public String getLate_begin() {
        return late_begin;
    }

    public void setLate_begin(String late_begin) {
        this.late_begin = late_begin;
    }

    public String getLate_value() {
        return late_value;
    }

    public void setLate_value(String late_value) {
        this.late_value = late_value;
    }
}
