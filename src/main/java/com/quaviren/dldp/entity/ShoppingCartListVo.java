/*
 * Describes one cart line: ids, a name and image, a price string, an int pro_num, a quantity
 * string, a sku_data list of PropertyListBean entries, and a chooseStatue string. chooseStatue is
 * the only field with a non-null default, "0", so a newly built line counts as selected until it
 * is changed.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShoppingCartListVo {

    private String quaviren_id;
    private String product_id;
    private String sku_id;
    private String name;
    private String image;
    private String pro_price;
    /**
     * pro_num is an int while quantity is a String, and nothing here relates or bounds the two, so
     * any limit of pro_num against the parsed quantity is checked by whoever changes pro_num.
     */
    private int pro_num;
    private String quantity;
    private List<PropertyListBean> sku_data;
    // "0": selected for checkout, "1": not selected, "2": marked for deletion while editing
    private String chooseStatue = "0";

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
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

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public int getPro_num() {
        return pro_num;
    }

    public void setPro_num(int pro_num) {
        this.pro_num = pro_num;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public List<PropertyListBean> getSku_data() {
        return sku_data;
    }

    public void setSku_data(List<PropertyListBean> sku_data) {
        this.sku_data = sku_data;
    }

    public String getChooseStatue() {
        return chooseStatue;
    }

    /**
     * Accepts any string, and only "0", "1" and "2" carry the meanings listed on the field;
     * compare values with equals, since == on strings tests identity.
     */
    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }
}
