/*
 * Holds a single name; AllOrderSqthVo keeps a list of these in type_arr.
 */
package com.quaviren.dldp.entity;

public class AllOrderSqthTAVo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
