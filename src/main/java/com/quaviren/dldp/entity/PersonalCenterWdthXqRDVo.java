/*
 * Carries the details of one return as mutable properties. These are a status code and text, a
 * type text, product and postage money, a cancel_dateline, store_content, and address_user and
 * address_tel. The address is split into province, city, area and address text. It also holds the
 * product name, image, SKU entries, price, quantity and discount, plus a dateline, a phone, a
 * content text and a list of images. Each property is stored and returned as given, with no checks
 * or conversions. Every field except sku_data and images is a String, so the caller must parse
 * amounts, quantities and times.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PersonalCenterWdthXqRDVo {
    /**
     * status and status_txt are independent strings; updating one does not update the other.
     */
    private String status;
    private String status_txt;
    private String type_txt;
    /**
     * product_money and postage_money are separate text amounts, and no total is computed here, so
     * a caller summing them must parse both and treat null as absent.
     */
    private String product_money;
    private String postage_money;
    private String cancel_dateline;
    private String store_content;
    /**
     * address_user and address_tel sit apart from the phone field further down; the two phone
     * values are set independently.
     */
    private String address_user;
    private String address_tel;
    /**
     * The address is held in four parts; a caller building one line must join province_txt,
     * city_txt, area_txt and address_txt and handle any null part.
     */
    private String province_txt;
    private String city_txt;
    private String area_txt;
    private String address_txt;
    private String name;
    private String image;
    /**
     * Same SKU type as in PersonalCenterWdthRLVo, where the list is named sku_data_arr.
     */
    private List<ShopPersonalCenterFxddxxSkuVo> sku_data;
    private String pro_price;
    private String pro_num;
    private String discount;
    private String dateline;
    private String phone;
    private String content;
    /**
     * The setter keeps the caller's list reference, so the list is shared, not copied.
     */
    private List<String> images;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getProduct_money() {
        return product_money;
    }

    public void setProduct_money(String product_money) {
        this.product_money = product_money;
    }

    public String getPostage_money() {
        return postage_money;
    }

    public void setPostage_money(String postage_money) {
        this.postage_money = postage_money;
    }

    public String getCancel_dateline() {
        return cancel_dateline;
    }

    public void setCancel_dateline(String cancel_dateline) {
        this.cancel_dateline = cancel_dateline;
    }

    public String getStore_content() {
        return store_content;
    }

    public void setStore_content(String store_content) {
        this.store_content = store_content;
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

    public String getAddress_txt() {
        return address_txt;
    }

    public void setAddress_txt(String address_txt) {
        this.address_txt = address_txt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ShopPersonalCenterFxddxxSkuVo> getSku_data() {
        return sku_data;
    }

    public void setSku_data(List<ShopPersonalCenterFxddxxSkuVo> sku_data) {
        this.sku_data = sku_data;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
