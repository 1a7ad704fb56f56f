/*
 * Describes a goods block as a size, a size_type and the list of ContentGoodsProductListVo items.
 * Both size fields are text, and the product list is stored by reference and is null until it is
 * set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentGoodsVo {

    private String size;
    private String size_type;
    private List<ContentGoodsProductListVo> product_list;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ContentGoodsProductListVo> product_list) {
        this.product_list = product_list;
    }
}
