/*
 * Summarizes the store on a product view: store_id, name, logo, tel, physical_count, and two int
 * switches, contact_show and substore_show.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsStoreVo {
    private String store_id;
    private String name;
    private String logo;
    private String tel;
    /**
     * physical_count is a String while the two switches below are ints. An unset String reads
     * null, but an unset int reads 0, so a missing switch looks like an explicit 0.
     */
    private String physical_count;
    /**
     * Unlike the String switches in ProductDetailsShow, these are ints, so they are compared
     * numerically without parsing.
     */
    private int contact_show;
    private int substore_show;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhysical_count() {
        return physical_count;
    }

    public void setPhysical_count(String physical_count) {
        this.physical_count = physical_count;
    }

    public int getContact_show() {
        return contact_show;
    }

    public void setContact_show(int contact_show) {
        this.contact_show = contact_show;
    }

    public int getSubstore_show() {
        return substore_show;
    }

    public void setSubstore_show(int substore_show) {
        this.substore_show = substore_show;
    }
}
