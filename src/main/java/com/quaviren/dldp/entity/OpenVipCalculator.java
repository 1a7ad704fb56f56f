/*
 * Holds a single counter_img string, null until setCounter_img runs.
 */
package com.quaviren.dldp.entity;

public class OpenVipCalculator {

    private String counter_img;

    public String getCounter_img() {
        return counter_img;
    }

    public void setCounter_img(String counter_img) {
        this.counter_img = counter_img;
    }
}
