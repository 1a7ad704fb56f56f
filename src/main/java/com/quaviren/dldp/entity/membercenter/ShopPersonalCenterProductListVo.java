/*
 * Holds one product entry as five Strings: product_id, name, image, time and original_price. It
 * can be built empty and filled through setters, or built whole through the five-argument
 * constructor. Nothing converts original_price or time to numbers or dates.
 */
package com.quaviren.dldp.entity.membercenter;

public class ShopPersonalCenterProductListVo {

    private String product_id;
    private String name;
    private String image;
    private String time;
    private String original_price;

    /**
     * Leaves all five fields null until setters are called.
     */
    public ShopPersonalCenterProductListVo() {
    }

    /**
     * All five parameters are Strings, so the compiler cannot catch arguments given in the wrong
     * order. Nulls are stored as given.
     */
    public ShopPersonalCenterProductListVo(String product_id, String name, String image, String time, String original_price) {
        this.product_id = product_id;
        this.name = name;
        this.image = image;
        this.time = time;
        this.original_price = original_price;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
}
