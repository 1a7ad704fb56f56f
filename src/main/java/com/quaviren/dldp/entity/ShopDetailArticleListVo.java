/*
 * Carries one article entry together with its store: ids, the shop name and logo, title, desc, a
 * linked product name and image, a time string, collect and mycollected strings, and a list of
 * image strings. Every field is a String or a list of strings with no parsing or checks, so format
 * rules live wherever the values are produced or read.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopDetailArticleListVo {

    private String quaviren_id;
    private String store_id;
    private String shop_name;
    private String shop_logo;
    private String title;
    private String desc;
    private String product_name;
    private String product_image;
    private String time;
    /**
     * collect and mycollected are both text, and nothing here keeps them consistent, so changing
     * one does not update the other.
     */
    private String collect;
    private String mycollected;
    /**
     * Null until set; setImages_arr stores the given list itself, so edits the caller makes to
     * that list afterwards show through the getter.
     */
    private List<String> images_arr;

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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public List<String> getImages_arr() {
        return images_arr;
    }

    public void setImages_arr(List<String> images_arr) {
        this.images_arr = images_arr;
    }
}
