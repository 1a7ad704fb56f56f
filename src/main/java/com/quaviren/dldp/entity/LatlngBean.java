/*
 * Holds a longitude/latitude pair as doubles. The two-argument constructor takes lng first, then
 * lat; the no-argument one leaves both at 0.0.
 */
package com.quaviren.dldp.entity;

public class LatlngBean {

    private double lng;
    private double lat;

    public LatlngBean() {
    }

    public LatlngBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
