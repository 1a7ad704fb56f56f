/*
 * Describes one product row with an id, name, image, price, sales figure, the is_self_support and
 * is_reservation flags, and two points text fields, every one stored as a String.
 */
package com.quaviren.dldp.entity;

public class ShopSearchProductListVo {

    private String product_id;
    private String name;
    private String image;
    /**
     * price and sales are text, so sorting rows by them needs parsing; sorting the raw strings
     * puts "9" after "10".
     */
    private String price;
    private String sales;
    /**
     * Unlike ProductInfoBean in SeckillModal, which keeps is_self_support as an int, both flags
     * here are strings, so checks compare text and copying between the two types needs a
     * conversion.
     */
    private String is_self_support;
    private String is_reservation;
    private String give_points_txt;
    private String return_point_txt;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getIs_reservation() {
        return is_reservation;
    }

    public void setIs_reservation(String is_reservation) {
        this.is_reservation = is_reservation;
    }

    public String getGive_points_txt() {
        return give_points_txt;
    }

    public void setGive_points_txt(String give_points_txt) {
        this.give_points_txt = give_points_txt;
    }

    public String getReturn_point_txt() {
        return return_point_txt;
    }

    public void setReturn_point_txt(String return_point_txt) {
        this.return_point_txt = return_point_txt;
    }
}
