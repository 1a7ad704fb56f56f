/*
 * Holds the settings for a group of goods: a ContentBean with a list of groups, a group title, and
 * many int and string display options, all reached through getContent. Each GoodsGroupListBean
 * keeps its products as raw Gson JsonElement values instead of typed objects, so readers must
 * check each element's shape before converting it. Nothing here validates or converts. Primitive
 * ints default to 0 and references to null.
 */
package com.quaviren.dldp.entity;

import com.google.gson.JsonElement;

import java.util.List;

public class GoodsGroup4 {

    /**
     * Null until setContent runs; every other value lives inside it, so check it before reading
     * any setting.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Holds one list, four strings (group_title, angepic_url, buy_btn_txt, page_distance) and
     * twelve ints; the ints default to 0, so a setting never set reads the same as one set to 0.
     */
    public static class ContentBean {

        private List<GoodsGroupListBean> goods_group_list;
        private String group_title;
        private int buy_btn;
        private int buy_btn_type;
        private int buy_ange;
        private int goods_angle;
        private int show_title;
        private int describe;
        private int price;
        private int pic_fill;
        private int pic_angle;
        private String angepic_url;
        private String buy_btn_txt;
        /**
         * Read together with show_line: per the note on product_list, these two values decide
         * whether product_list elements are objects or arrays, so changing either alters how
         * products must be parsed.
         */
        private int size;
        private int show_line;
        private int title_style;
        /**
         * Unlike the int layout options, page_distance is a String, so it must be parsed before
         * any arithmetic and parsing may fail on non-numeric text.
         */
        private String page_distance;

        public List<GoodsGroupListBean> getGoods_group_list() {
            return goods_group_list;
        }

        public void setGoods_group_list(List<GoodsGroupListBean> goods_group_list) {
            this.goods_group_list = goods_group_list;
        }

        public String getGroup_title() {
            return group_title;
        }

        public void setGroup_title(String group_title) {
            this.group_title = group_title;
        }

        public int getBuy_btn() {
            return buy_btn;
        }

        public void setBuy_btn(int buy_btn) {
            this.buy_btn = buy_btn;
        }

        public int getBuy_btn_type() {
            return buy_btn_type;
        }

        public void setBuy_btn_type(int buy_btn_type) {
            this.buy_btn_type = buy_btn_type;
        }

        public int getBuy_ange() {
            return buy_ange;
        }

        public void setBuy_ange(int buy_ange) {
            this.buy_ange = buy_ange;
        }

        public int getGoods_angle() {
            return goods_angle;
        }

        public void setGoods_angle(int goods_angle) {
            this.goods_angle = goods_angle;
        }

        public int getShow_title() {
            return show_title;
        }

        public void setShow_title(int show_title) {
            this.show_title = show_title;
        }

        public int getDescribe() {
            return describe;
        }

        public void setDescribe(int describe) {
            this.describe = describe;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPic_fill() {
            return pic_fill;
        }

        public void setPic_fill(int pic_fill) {
            this.pic_fill = pic_fill;
        }

        public int getPic_angle() {
            return pic_angle;
        }

        public void setPic_angle(int pic_angle) {
            this.pic_angle = pic_angle;
        }

        public String getAngepic_url() {
            return angepic_url;
        }

        public void setAngepic_url(String angepic_url) {
            this.angepic_url = angepic_url;
        }

        public String getBuy_btn_txt() {
            return buy_btn_txt;
        }

        public void setBuy_btn_txt(String buy_btn_txt) {
            this.buy_btn_txt = buy_btn_txt;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getShow_line() {
            return show_line;
        }

        public void setShow_line(int show_line) {
            this.show_line = show_line;
        }

        public int getTitle_style() {
            return title_style;
        }

        public void setTitle_style(int title_style) {
            this.title_style = title_style;
        }

        public String getPage_distance() {
            return page_distance;
        }

        public void setPage_distance(String page_distance) {
            this.page_distance = page_distance;
        }

        /**
         * One group: an id, a title and its products. Elements of product_list should be tested
         * with isJsonObject or isJsonArray before conversion, since calling Gson's getAsJsonObject
         * on an array element throws.
         */
        public static class GoodsGroupListBean {

            private String group_id;
            // each element is one product object, or (size 5 with show_line 2) an array of products
            private List<JsonElement> product_list;
            private String title;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            /**
             * Returns the stored list itself, so callers that mutate it change this bean's state.
             */
            public List<JsonElement> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<JsonElement> product_list) {
                this.product_list = product_list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
