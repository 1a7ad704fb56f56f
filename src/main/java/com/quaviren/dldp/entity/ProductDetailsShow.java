/*
 * Holds seven visibility switches, all Strings rather than booleans. Each is stored and returned
 * unchanged, and an unset switch reads null rather than a hidden or shown value. Callers therefore
 * need a null check before comparing.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsShow {
    /**
     * Compare these values with equals and put the constant first to survive null. == on Strings
     * tests identity and may be false for equal text.
     */
    private String show_share;
    private String customer_service_show;
    private String promotion_info_show;
    private String product_info_show;
    private String buy_record_show;
    private String comment_show;
    /**
     * Independent of the other six switches. Hiding or showing one section here never changes
     * another field.
     */
    private String relation_product_show;

    public String getShow_share() {
        return show_share;
    }

    public void setShow_share(String show_share) {
        this.show_share = show_share;
    }

    public String getCustomer_service_show() {
        return customer_service_show;
    }

    public void setCustomer_service_show(String customer_service_show) {
        this.customer_service_show = customer_service_show;
    }

    public String getPromotion_info_show() {
        return promotion_info_show;
    }

    public void setPromotion_info_show(String promotion_info_show) {
        this.promotion_info_show = promotion_info_show;
    }

    public String getProduct_info_show() {
        return product_info_show;
    }

    public void setProduct_info_show(String product_info_show) {
        this.product_info_show = product_info_show;
    }

    public String getBuy_record_show() {
        return buy_record_show;
    }

    public void setBuy_record_show(String buy_record_show) {
        this.buy_record_show = buy_record_show;
    }

    public String getComment_show() {
        return comment_show;
    }

    public void setComment_show(String comment_show) {
        this.comment_show = comment_show;
    }

    public String getRelation_product_show() {
        return relation_product_show;
    }

    public void setRelation_product_show(String relation_product_show) {
        this.relation_product_show = relation_product_show;
    }
}
