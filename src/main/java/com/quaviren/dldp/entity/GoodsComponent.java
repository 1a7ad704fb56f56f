/*
 * Describes one component: a field_type string plus a nested ContentBean that carries a product
 * list, the strings in goods_info_show, and three numeric display settings. The outer object only
 * holds a reference to its content, so reading anything inside needs a non-null check on
 * getContent first.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class GoodsComponent {

    private String field_type;
    private ContentBean content;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be built without an outer GoodsComponent; lists are stored and
     * returned by reference, so edits made through a getter's list change this object.
     */
    public static class ContentBean {

        private List<ProductListBean> product_list;
        private List<String> goods_info_show;
        /**
         * Primitive int fields default to 0 when never set, so an unset display_style or
         * image_zoom reads the same as one set to 0.
         */
        private int display_style;
        private int image_zoom;
        /**
         * A double that defaults to 0.0 when never set.
         */
        private double border_radius;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<String> getGoods_info_show() {
            return goods_info_show;
        }

        public void setGoods_info_show(List<String> goods_info_show) {
            this.goods_info_show = goods_info_show;
        }

        public int getDisplay_style() {
            return display_style;
        }

        public void setDisplay_style(int display_style) {
            this.display_style = display_style;
        }

        public int getImage_zoom() {
            return image_zoom;
        }

        public void setImage_zoom(int image_zoom) {
            this.image_zoom = image_zoom;
        }

        public double getBorder_radius() {
            return border_radius;
        }

        public void setBorder_radius(double border_radius) {
            this.border_radius = border_radius;
        }
    }
}
