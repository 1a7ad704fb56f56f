/*
 * Groups a presale's info with its product images and two pairs of property and SKU lists. One
 * pair uses snake_case names and the other camelCase names. Every member is a plain field behind a
 * getter and setter.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PresaleDetail {
    private PresaleInfoBean presale_info;
    /**
     * The element type is ContentImageAdNavListVo, not the ProductDetailsProductImagesVo used
     * elsewhere for product images.
     */
    private List<ContentImageAdNavListVo> productImages;
    private List<PropertyListBean> property_list;
    private List<SkuListBean> sku_list;
    /**
     * This list is independent of property_list, and skuList of sku_list. Setting one leaves its
     * twin untouched, so a reader must know which of the pair was filled.
     */
    private List<PropertyListBean> propertyList;
    private List<SkuListBean> skuList;

    public PresaleInfoBean getPresale_info() {
        return presale_info;
    }

    public void setPresale_info(PresaleInfoBean presale_info) {
        this.presale_info = presale_info;
    }

    public List<ContentImageAdNavListVo> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ContentImageAdNavListVo> productImages) {
        this.productImages = productImages;
    }

    public List<PropertyListBean> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<PropertyListBean> property_list) {
        this.property_list = property_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyListBean> propertyList) {
        this.propertyList = propertyList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }
}
