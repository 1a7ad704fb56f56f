/*
 * Describes one order in an order list: its number text, status, type name, store, total, two flag
 * fields, a verify image code and the order's products as ProductListBean elements. Every scalar
 * field is a String, so callers parse or compare the text themselves.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AllOrderListOrderListVo {

    private String order_no_txt;
    private String status;
    private String type_name;
    private String store;
    /**
     * total is text. Sorting orders by it as Strings would put "100.00" before "9.50", so parse it
     * first.
     */
    private String total;
    /**
     * is_live_order and is_return are text flags. A check such as "1".equals(getIs_return())
     * works, while comparing with == or with an int does not.
     */
    private String is_live_order;
    private String is_return;
    private String verify_image_code;
    private List<ProductListBean> order_product_list;

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_live_order() {
        return is_live_order;
    }

    public void setIs_live_order(String is_live_order) {
        this.is_live_order = is_live_order;
    }

    public String getIs_return() {
        return is_return;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public String getVerify_image_code() {
        return verify_image_code;
    }

    public void setVerify_image_code(String verify_image_code) {
        this.verify_image_code = verify_image_code;
    }

    public List<ProductListBean> getOrder_product_list() {
        return order_product_list;
    }

    public void setOrder_product_list(List<ProductListBean> order_product_list) {
        this.order_product_list = order_product_list;
    }
}
