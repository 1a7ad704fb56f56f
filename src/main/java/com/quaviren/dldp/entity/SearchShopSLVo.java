/*
 * Describes one store entry as unparsed strings: an id, name, logo, comment text, lng value and
 * address.
 */
package com.quaviren.dldp.entity;

public class SearchShopSLVo {

    /**
     * store_id is the only identifying field, and nothing here enforces uniqueness across entries.
     */
    private String store_id;
    private String name;
    private String logo;
    private String comment;
    /**
     * Held as text, so any numeric use needs a parse step first, and that step can fail on empty
     * or non-numeric content.
     */
    private String lng;
    private String address;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
