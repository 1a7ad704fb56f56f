/*
 * Holds a type and name pair of Strings, both stored as given with no check that type holds a
 * known value.
 */
package com.quaviren.dldp.entity;

public class ProductDetailSpayBtnArrVo {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
