/*
 * Holds one page of products: an int show_type, a next_page flag and a list of ProductListBean
 * entries. show_type reads 0 and next_page reads false when never set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class NewSpecial {

    private int show_type;
    private boolean next_page;
    private List<ProductListBean> product_list;

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }
}
