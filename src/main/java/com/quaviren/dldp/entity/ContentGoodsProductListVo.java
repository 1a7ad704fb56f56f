/*
 * Holds one product in a goods block: product_id, name, image and price, each as text. price is
 * not converted to a number here, so its formatting is whatever the setter received.
 */
package com.quaviren.dldp.entity;

public class ContentGoodsProductListVo {

    private String product_id;
    private String name;
    private String image;
    private String price;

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
}
