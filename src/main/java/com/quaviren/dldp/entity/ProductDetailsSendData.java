/*
 * Holds an address and send_name pair, both Strings stored without checks.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsSendData {
    private String address;
    private String send_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }
}
