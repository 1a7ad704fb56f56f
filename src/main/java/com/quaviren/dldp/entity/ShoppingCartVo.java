/*
 * Groups a store_name with four lists of ShoppingCartListVo lines: now_physical_product_list,
 * cart_list, other_physical_product_list and now_physical_unable_list. Each list is set on its
 * own, and nothing here stops the same line object from appearing in more than one list, so a
 * total that walks all four could count a line twice.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShoppingCartVo {

    private String store_name;
    /**
     * Any of the four lists is null if its setter was never called, so code looping over them
     * needs a null check for each one.
     */
    private List<ShoppingCartListVo> now_physical_product_list;
    private List<ShoppingCartListVo> cart_list;
    private List<ShoppingCartListVo> other_physical_product_list;
    private List<ShoppingCartListVo> now_physical_unable_list;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<ShoppingCartListVo> getNow_physical_product_list() {
        return now_physical_product_list;
    }

    public void setNow_physical_product_list(List<ShoppingCartListVo> now_physical_product_list) {
        this.now_physical_product_list = now_physical_product_list;
    }

    public List<ShoppingCartListVo> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<ShoppingCartListVo> cart_list) {
        this.cart_list = cart_list;
    }

    public List<ShoppingCartListVo> getOther_physical_product_list() {
        return other_physical_product_list;
    }

    public void setOther_physical_product_list(List<ShoppingCartListVo> other_physical_product_list) {
        this.other_physical_product_list = other_physical_product_list;
    }

    public List<ShoppingCartListVo> getNow_physical_unable_list() {
        return now_physical_unable_list;
    }

    public void setNow_physical_unable_list(List<ShoppingCartListVo> now_physical_unable_list) {
        this.now_physical_unable_list = now_physical_unable_list;
    }
}
