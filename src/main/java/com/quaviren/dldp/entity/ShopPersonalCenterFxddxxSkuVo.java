/*
 * Holds one name and value string pair, mutable through its setters and unchecked, with both null
 * until set.
 */
package com.quaviren.dldp.entity;

public class ShopPersonalCenterFxddxxSkuVo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
