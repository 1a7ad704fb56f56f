/*
 * Describes one SKU with sku_id, price, quantity and a properties string, all stored as text.
 */
package com.quaviren.dldp.entity;

public class SkuListBean {

    private String sku_id;
    private String price;
    private String quantity;
    /**
     * A single String rather than a list, so matching it against PropertyListBean values means
     * parsing it in whatever format its producer used.
     */
    private String properties;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
