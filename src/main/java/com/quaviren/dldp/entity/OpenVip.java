/*
 * Holds an InfoBean with four strings and a list of ProductListBean products. Both references are
 * null until set, so callers must check them before use.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class OpenVip {

    /**
     * Null until setInfo runs.
     */
    private InfoBean info;
    private List<ProductListBean> products;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }

    /**
     * Holds quanyi_img, zdy_name, sub_title and rule_show, all Strings that are returned
     * unchanged.
     */
    public static class InfoBean {

        private String quanyi_img;
        private String zdy_name;
        private String sub_title;
        /**
         * rule_show is kept as text; this class does no parsing or conversion.
         */
        private String rule_show;

        public String getQuanyi_img() {
            return quanyi_img;
        }

        public void setQuanyi_img(String quanyi_img) {
            this.quanyi_img = quanyi_img;
        }

        public String getZdy_name() {
            return zdy_name;
        }

        public void setZdy_name(String zdy_name) {
            this.zdy_name = zdy_name;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getRule_show() {
            return rule_show;
        }

        public void setRule_show(String rule_show) {
            this.rule_show = rule_show;
        }
    }
}
