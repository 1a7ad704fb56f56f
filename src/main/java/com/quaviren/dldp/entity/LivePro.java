/*
 * Holds one list of ProductListBean entries, stored by reference and null until set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class LivePro {

    private List<ProductListBean> list;

    public List<ProductListBean> getList() {
        return list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
    }
}
