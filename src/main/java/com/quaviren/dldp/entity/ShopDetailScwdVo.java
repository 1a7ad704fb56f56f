/*
 * Groups a list of ShopDetailScwdUserList rows with a next_page string; a fresh instance returns
 * null from both getters until the setters run.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopDetailScwdVo {

    private List<ShopDetailScwdUserList> user_list;
    private String next_page;

    public List<ShopDetailScwdUserList> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<ShopDetailScwdUserList> user_list) {
        this.user_list = user_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
