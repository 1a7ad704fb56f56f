/*
 * Holds a shop header block: the same title, bgcolor and header images as ContentTplShop01Vo, plus
 * a product_count and a collect value.
 */
package com.quaviren.dldp.entity;

public class ContentTplShopVo {

    private String title;
    private String bgcolor;
    private String shop_head_bg_img;
    private String shop_head_logo_img;
    /**
     * Kept as text, so displaying it needs no conversion but any arithmetic on it needs parsing.
     * The count is null if the setter was never called.
     */
    private String product_count;
    /**
     * Plain text with no type or range check.
     */
    private String collect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getShop_head_bg_img() {
        return shop_head_bg_img;
    }

    public void setShop_head_bg_img(String shop_head_bg_img) {
        this.shop_head_bg_img = shop_head_bg_img;
    }

    public String getShop_head_logo_img() {
        return shop_head_logo_img;
    }

    public void setShop_head_logo_img(String shop_head_logo_img) {
        this.shop_head_logo_img = shop_head_logo_img;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
