/*
 * Gathers one product's summary in ProductBean together with three lists: a property_list of
 * OpenGroupBuyingPropertyListVo, a sku_list of SkuListBean and a custom_field_list of
 * OpenGroupBuyingCustomFieldListVo. The three lists are independent fields, and nothing here links
 * a property value to a SKU.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class BuyProductVo {

    private ProductBean product;
    private List<OpenGroupBuyingPropertyListVo> property_list;
    /**
     * Each list is null until its setter runs, so callers check each one separately before
     * iterating.
     */
    private List<SkuListBean> sku_list;
    private List<OpenGroupBuyingCustomFieldListVo> custom_field_list;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<OpenGroupBuyingPropertyListVo> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<OpenGroupBuyingPropertyListVo> property_list) {
        this.property_list = property_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public List<OpenGroupBuyingCustomFieldListVo> getCustom_field_list() {
        return custom_field_list;
    }

    public void setCustom_field_list(List<OpenGroupBuyingCustomFieldListVo> custom_field_list) {
        this.custom_field_list = custom_field_list;
    }

    public static class ProductBean {

        private String name;
        private String image;
        /**
         * min_price, max_price and original_price are text, and comparing them as Strings
         * misorders values; for example, "9.90".compareTo("10.00") is positive. Parse them before
         * choosing which to show or testing min against max.
         */
        private String min_price;
        private String max_price;
        private String original_price;
        /**
         * quantity is text too. Integer.parseInt works on a value such as "5", while "5.0" or null
         * throws.
         */
        private String quantity;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
