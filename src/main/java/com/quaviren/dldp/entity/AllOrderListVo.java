/*
 * Holds one page of AllOrderListOrderListVo entries and a next_page flag. A boolean field defaults
 * to false, so an object whose flag was never set reports no next page.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AllOrderListVo {

    private List<AllOrderListOrderListVo> order_list;
    private boolean next_page;

    public List<AllOrderListOrderListVo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AllOrderListOrderListVo> order_list) {
        this.order_list = order_list;
    }

    public boolean getNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
