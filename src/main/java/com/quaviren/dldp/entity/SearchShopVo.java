/*
 * Groups a list of SearchShopSLVo store entries with a next_page string; a fresh instance returns
 * null from both getters until the setters run.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class SearchShopVo {

    private List<SearchShopSLVo> store_list;
    private String next_page;

    public List<SearchShopSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<SearchShopSLVo> store_list) {
        this.store_list = store_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
