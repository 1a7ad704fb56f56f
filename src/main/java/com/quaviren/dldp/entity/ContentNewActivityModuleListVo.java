/*
 * Holds one activity item for a new-activity block: its quaviren_id, a type code, names, an image,
 * tips text, a wap_url, a collect value and several price fields. All fields are text, and any
 * field left unset stays null.
 */
package com.quaviren.dldp.entity;

public class ContentNewActivityModuleListVo {

    private String quaviren_id;
    // "1" presale, "2" golden egg, "3" one-yuan draw, "4" bargain, "5" seckill, "6" crowdfunding, "7" falling-price auction
    private String type;
    private String name;
    private String product_name;
    private String image;
    private String tips;
    private String wap_url;
    /**
     * price, dingjin, start_price, item_price, min_price and seckill_price sit side by side as
     * text, whatever the type. Nothing here ties any of them to a type value, so a price field
     * that is never set simply stays null.
     */
    private String price;
    private String dingjin;
    private String start_price;
    private String item_price;
    private String min_price;
    private String seckill_price;
    /**
     * ContentArticleActivityArrVo and ContentTplShopVo also have a collect field, each as plain
     * text.
     */
    private String collect;

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDingjin() {
        return dingjin;
    }

    public void setDingjin(String dingjin) {
        this.dingjin = dingjin;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
