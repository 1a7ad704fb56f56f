/*
 * Carries one address record as sixteen String fields with plain getters and setters and no
 * checks, so every field starts null and accepts any text, including empty strings. Implementing
 * Serializable lets instances go through Java object serialization, and since every field is a
 * String the whole object can be written out.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;

public class UserAddressVo implements Serializable {

    private String address_id;
    private String name;
    /**
     * name and tel are stored apart from address_user and address_tel, and nothing copies one pair
     * into the other.
     */
    private String tel;
    private String address_user;
    private String address_tel;
    /**
     * Each of province, city and area has a _txt counterpart. Every setter changes one field only,
     * so a field and its counterpart can disagree unless the caller sets both.
     */
    private String province;
    private String city;
    private String area;
    private String province_txt;
    private String city_txt;
    private String area_txt;
    private String address;
    /**
     * lng and lat are Strings. Converting them is up to the caller: Double.parseDouble("12.5")
     * gives 12.5, and empty or non-numeric text throws NumberFormatException.
     */
    private String lng;
    private String lat;
    /**
     * date and time are separate Strings that are never combined or parsed here, so setting one
     * leaves the other unchanged.
     */
    private String date;
    private String time;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress_user() {
        return address_user;
    }

    public void setAddress_user(String address_user) {
        this.address_user = address_user;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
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

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getArea_txt() {
        return area_txt;
    }

    public void setArea_txt(String area_txt) {
        this.area_txt = area_txt;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
