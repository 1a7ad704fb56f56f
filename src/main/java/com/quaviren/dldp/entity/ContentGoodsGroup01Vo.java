/*
 * Groups products under a group_id and title, holding the products as a list of ProductListBean.
 * Because it implements Serializable, an instance can be written with Java object serialization,
 * and its three fields make up that state.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;
import java.util.List;

public class ContentGoodsGroup01Vo implements Serializable {

    private String group_id;
    private String title;
    private List<ProductListBean> product_list;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }
}
