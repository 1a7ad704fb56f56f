/*
 * Holds a store location for a map block: the store name, an address split into province, city,
 * area and street address, and its coordinates.
 */
package com.quaviren.dldp.entity;

public class ContentMapVo {

    private String store_name;
    private String province;
    private String city;
    private String area;
    private String address;
    // lng and lat are decimal degrees as text
    private String lng;
    /**
     * For example, lng "120.15" and lat "30.28" must be parsed, such as with Double.parseDouble,
     * before use. A null or malformed string fails at that point, not here.
     */
    private String lat;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
