/*
 * Holds one delivery_fee value as text, null until setDelivery_fee is called.
 */
package com.quaviren.dldp.entity;

public class DeliverFee {

    private String delivery_fee;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }
}
