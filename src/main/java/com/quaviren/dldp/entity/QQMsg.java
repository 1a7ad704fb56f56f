/*
 * Carries a qq string and a name as a plain mutable pair with no validation; both stay null until
 * set.
 */
package com.quaviren.dldp.entity;

public class QQMsg {
    private String qq;
    private String name;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
