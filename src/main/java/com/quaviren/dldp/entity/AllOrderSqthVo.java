/*
 * Combines one order record with a type_arr list of AllOrderSqthTAVo names. The order field's type
 * is the nested OrderBean declared below. Under Java's scoping rules, that nested class is what
 * the simple name OrderBean means inside this class.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AllOrderSqthVo {

    private OrderBean order;
    /**
     * Each element carries only a name. The list keeps whatever order the setter received, and
     * nothing here marks any element as selected.
     */
    private List<AllOrderSqthTAVo> type_arr;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<AllOrderSqthTAVo> getType_arr() {
        return type_arr;
    }

    public void setType_arr(List<AllOrderSqthTAVo> type_arr) {
        this.type_arr = type_arr;
    }

    /**
     * The order line the return form shows: order number, product name, quantity, unit price and
     * order time. It shadows entity.OrderBean, which has no name, pro_num or pro_price.
     */
    public static class OrderBean {

        private String order_no_txt;
        private String name;
        /**
         * pro_num and pro_price are text, so multiplying them needs both parsed first; for
         * example, "2" and "19.90" give 39.80.
         */
        private String pro_num;
        private String pro_price;
        private String add_time;

        public String getOrder_no_txt() {
            return order_no_txt;
        }

        public void setOrder_no_txt(String order_no_txt) {
            this.order_no_txt = order_no_txt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getPro_price() {
            return pro_price;
        }

        public void setPro_price(String pro_price) {
            this.pro_price = pro_price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
