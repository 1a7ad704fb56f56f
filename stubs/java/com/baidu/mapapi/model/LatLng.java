package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu Map SDK's LatLng (com.baidu.mapapi; no registry serves it): a point,
 * latitude first.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
