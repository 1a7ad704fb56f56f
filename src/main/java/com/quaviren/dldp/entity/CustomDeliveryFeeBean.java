/*
 * Pairs consume_amount, a double that reads 0.0 until set, with delivery_fee, which is kept as
 * text. Using the two together in arithmetic means parsing delivery_fee first.
 */
package com.quaviren.dldp.entity;

public class CustomDeliveryFeeBean {

    private double consume_amount;
    private String delivery_fee;

    public double getConsume_amount() {
        return consume_amount;
    }

    public void setConsume_amount(double consume_amount) {
        this.consume_amount = consume_amount;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }
}
