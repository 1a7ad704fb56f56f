/*
 * Describes one item identified by rights_id, with product and store ids, a name, an image, SKU
 * entries, a price, a quantity and a status code with its text. It has the same shape as
 * PersonalCenterWdthRLVo, except that it uses rights_id instead of return_id, has no order_id and
 * names its SKU list sku_data. All fields start null and are stored as given.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PersonalCenterWdwqRLVo {
    private String rights_id;
    private String product_id;
    private String store_id;
    private String name;
    private String image;
    private List<ShopPersonalCenterFxddxxSkuVo> sku_data;
    /**
     * pro_price and pro_num are Strings, so a line total needs both parsed, and the caller must
     * handle null or non-numeric text.
     */
    private String pro_price;
    private String pro_num;
    /**
     * status and status_txt are set separately and are not kept in step here.
     */
    private String status;
    private String status_txt;

    public String getRights_id() {
        return rights_id;
    }

    public void setRights_id(String rights_id) {
        this.rights_id = rights_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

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
}
