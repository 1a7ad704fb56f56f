/*
 * Pairs a discount name with its money display text. The only constructor takes two arguments, so
 * each instance is built with both values given.
 */
package com.quaviren.dldp.entity;

public class DiscountBean {

    private String name;
    // display text with sign and currency, e.g. "- ¥5.00"
    private String money;

    public DiscountBean(String name, String money) {
        this.name = name;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
