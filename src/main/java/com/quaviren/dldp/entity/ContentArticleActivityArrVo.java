/*
 * Carries one entry of an article block's activity list: its ids, product name and image, a time
 * string, a collect value, the per-user mycollected flag and a list of picture strings. Every
 * field is text or a list of text, and nothing here parses or checks any of them.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentArticleActivityArrVo {

    private String quaviren_id;
    private String store_id;
    private String product_name;
    private String product_image;
    /**
     * Held as given, with no date parsing done here.
     */
    private String time;
    private String collect;
    // "1": collected by the user, "0": not collected
    private String mycollected;
    /**
     * Null until setPicture_list runs. The setter keeps the caller's list itself, not a copy, so
     * later changes to that list show through this object.
     */
    private List<String> picture_list;

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getMycollected() {
        return mycollected;
    }

    public void setMycollected(String mycollected) {
        this.mycollected = mycollected;
    }

    public List<String> getPicture_list() {
        return picture_list;
    }

    public void setPicture_list(List<String> picture_list) {
        this.picture_list = picture_list;
    }
}
