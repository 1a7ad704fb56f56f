/*
 * Describes one entry of the store_physical_list held by OrderDetailsXxmdVo: an id, a name, a list
 * of image strings, an address, business hours, a description and two phone numbers. Each value is
 * a plain property with no validation, and all start null until set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class OrderDetailsXxmdSPLVo {

    private String quaviren_id;
    private String name;
    /**
     * The setter stores the given list reference itself, so later changes to that list through
     * either side are seen by both.
     */
    private List<String> images_arr;
    private String address;
    private String business_hours;
    private String desc;
    /**
     * phone2 is separate from phone1 and may be null independently of it.
     */
    private String phone1;
    private String phone2;

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public void setImages_arr(List<String> images_arr) {
        this.images_arr = images_arr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }
}
