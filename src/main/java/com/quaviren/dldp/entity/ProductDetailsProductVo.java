/*
 * Holds a full product record: identity, purchase link, images, prices, stock and sales counts,
 * flags, reservation deposit, postage settings and visibility switches. Every scalar is a String,
 * including the is_* flags and *_show switches, so checks compare text with equals rather than
 * test booleans. Only images and postage_tpl are structured; PostageTplBean nests a min and max
 * pair. Each getter returns exactly what its setter stored, with no defaults or derived values.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ProductDetailsProductVo {
    private String product_id;
    private String name;
    private String buy_url;
    /**
     * Reads null, not an empty list, when unset. Each element wraps one image String.
     */
    private List<ProductDetailsProductImagesVo> images;
    /**
     * price and original_price are separate Strings. Nothing checks that one is below the other,
     * and comparing them needs both parsed, since "9.00" sorts after "10.00" as text.
     */
    private String price;
    private String original_price;
    private String after_subscribe_discount;
    /**
     * quantity and all_physical_quantity are kept apart and never summed or reconciled here. A
     * reader must choose which count applies.
     */
    private String quantity;
    private String all_physical_quantity;
    private String sales;
    private String collect;
    private String buyer_quota;
    /**
     * is_fx, is_self_support and is_collect are text flags. is_self_support is an int in
     * PresaleInfoBean and ProductListBean, so convert before comparing across classes.
     */
    private String is_fx;
    private String is_self_support;
    private String is_collect;
    private String wholesale_product_id;
    private String supplier_id;
    /**
     * is_reservation and reservation_deposit are independent fields. Setting the flag does not
     * require or fill in a deposit value.
     */
    private String is_reservation;
    private String reservation_deposit;
    /**
     * postage_show, postage_type, postage and postage_tpl describe postage together, but nothing
     * here picks which one applies. That choice rests with the reader of this object.
     */
    private String postage_show;
    private String postage_type;
    private String postage;
    private PostageTplBean postage_tpl;
    /**
     * The *_show switches are Strings stored as given. Compare them with equals, because == on
     * Strings tests references and can fail for equal text.
     */
    private String sales_show;
    private String quantity_show;
    private String collect_show;
    private String info;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public List<ProductDetailsProductImagesVo> getImages() {
        return images;
    }

    public void setImages(List<ProductDetailsProductImagesVo> images) {
        this.images = images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getAfter_subscribe_discount() {
        return after_subscribe_discount;
    }

    public void setAfter_subscribe_discount(String after_subscribe_discount) {
        this.after_subscribe_discount = after_subscribe_discount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAll_physical_quantity() {
        return all_physical_quantity;
    }

    public void setAll_physical_quantity(String all_physical_quantity) {
        this.all_physical_quantity = all_physical_quantity;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getBuyer_quota() {
        return buyer_quota;
    }

    public void setBuyer_quota(String buyer_quota) {
        this.buyer_quota = buyer_quota;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getWholesale_product_id() {
        return wholesale_product_id;
    }

    public void setWholesale_product_id(String wholesale_product_id) {
        this.wholesale_product_id = wholesale_product_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getIs_reservation() {
        return is_reservation;
    }

    public void setIs_reservation(String is_reservation) {
        this.is_reservation = is_reservation;
    }

    public String getReservation_deposit() {
        return reservation_deposit;
    }

    public void setReservation_deposit(String reservation_deposit) {
        this.reservation_deposit = reservation_deposit;
    }

    public String getPostage_show() {
        return postage_show;
    }

    public void setPostage_show(String postage_show) {
        this.postage_show = postage_show;
    }

    public String getPostage_type() {
        return postage_type;
    }

    public void setPostage_type(String postage_type) {
        this.postage_type = postage_type;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public PostageTplBean getPostage_tpl() {
        return postage_tpl;
    }

    public void setPostage_tpl(PostageTplBean postage_tpl) {
        this.postage_tpl = postage_tpl;
    }

    public String getSales_show() {
        return sales_show;
    }

    public void setSales_show(String sales_show) {
        this.sales_show = sales_show;
    }

    public String getQuantity_show() {
        return quantity_show;
    }

    public void setQuantity_show(String quantity_show) {
        this.quantity_show = quantity_show;
    }

    public String getCollect_show() {
        return collect_show;
    }

    public void setCollect_show(String collect_show) {
        this.collect_show = collect_show;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * A static nested class, so it can be created without an enclosing product object. min and max
     * bound a range only by name: nothing checks min <= max, so "12" and "5" are stored as given.
     */
    public static class PostageTplBean {
        private String min;
        private String max;

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }
    }
}
