/*
 * Holds one page of product-list results on top of the BABaseVo fields: a count kept as a string,
 * a next_page flag, and product entries in two independent lists. Each list has its own setter and
 * getter, and nothing links them.
 */
package com.quaviren.dldp.entity.classifydetail;

import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.base.BABaseVo;

import java.util.List;

public class ClassifyDetailsVo01 extends BABaseVo{

    private String count;
    private boolean next_page;

    private List<ProductListBean> product_list;


    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean getNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    /**
     * This field is separate from product_list. setList writes it and getListt reads it, so
     * entries set through one pair never show up through the other.
     */
    private List<ProductListBean> list;

    public List<ProductListBean> getListt() {
        return list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
    }
}
