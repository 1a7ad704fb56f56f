/*
 * Pairs a discount name with a msg text; both are stored as given and null until set.
 */
package com.quaviren.dldp.entity;

public class DiscountArr {

    private String msg;
    private String name;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
