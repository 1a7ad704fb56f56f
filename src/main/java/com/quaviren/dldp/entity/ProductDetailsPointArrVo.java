/*
 * Holds a name and number pair, both Strings. A total over several entries must parse number
 * first.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsPointArrVo {
    private String name;
    private String number;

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
}
