/*
 * Describes a goods group block: a list of titled sub-groups, each with its own product list, plus
 * display settings for size type, titles, price and the buy button. All the settings are text and
 * are stored without checks.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentGoodsGroup02Vo {

    /**
     * Each GoodsGroupListBean carries a title and its products, so one block can hold several
     * titled product lists.
     */
    private List<GoodsGroupListBean> goods_group_list;
    private String size_type;
    private String show_title;
    private String price;
    /**
     * buy_btn and buy_btn_type are separate text settings, and nothing here ties their values
     * together.
     */
    private String buy_btn;
    private String buy_btn_type;

    public List<GoodsGroupListBean> getGoods_group_list() {
        return goods_group_list;
    }

    public void setGoods_group_list(List<GoodsGroupListBean> goods_group_list) {
        this.goods_group_list = goods_group_list;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_btn() {
        return buy_btn;
    }

    public void setBuy_btn(String buy_btn) {
        this.buy_btn = buy_btn;
    }

    public String getBuy_btn_type() {
        return buy_btn_type;
    }

    public void setBuy_btn_type(String buy_btn_type) {
        this.buy_btn_type = buy_btn_type;
    }

    /**
     * Static nested type, created without an outer ContentGoodsGroup02Vo. Its product_list is
     * stored as passed and is null until it is set.
     */
    public static class GoodsGroupListBean {

        private String title;
        private List<ProductListBean> product_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }
    }
}
