/*
 * Holds one String type; OrderPayVo and OrderPayVo2 keep a list of these as logistic_list.
 */
package com.quaviren.dldp.entity;

public class OrderPayLogisticListVo {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
