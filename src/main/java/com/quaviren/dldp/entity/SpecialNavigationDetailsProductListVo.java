/*
 * Describes one product with an id, name, price, a collect string and an array of picture strings.
 */
package com.quaviren.dldp.entity;

public class SpecialNavigationDetailsProductListVo {

    private String product_id;
    private String name;
    private String price;
    private String collect;
    /**
     * A plain array, null until set; getPic_list hands out the stored array itself, so writing
     * into it changes this object's contents.
     */
    private String[] pic_list;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String[] getPic_list() {
        return pic_list;
    }

    public void setPic_list(String[] pic_list) {
        this.pic_list = pic_list;
    }
}
