/*
 * Carries a store's location and delivery settings: coordinates, a delivery scope, a minimum order
 * amount, a default fee and fee tiers by distance. delivery_scope and custom_delivery_fee stay as
 * raw Gson JsonElement trees. A reader must check delivery_scope_type and parse the matching shape
 * itself. Each getter hands back the same tree reference its setter received.
 */
package com.quaviren.dldp.entity;

import com.google.gson.JsonElement;

public class PhysicalStore {
    private String quaviren_id;
    /**
     * Latitude and longitude are text. Any distance or point-in-polygon check must convert them to
     * numbers first, and a blank or non-numeric value makes that conversion fail.
     */
    private String lat;
    private String lon;
    private int local_type;
    private String delivery_scope_type;
    // a radius in km when delivery_scope_type is "1", otherwise a JSON array of LatlngBean points
    private JsonElement delivery_scope;
    /**
     * This is the only numeric money field here, and it reads 0.0 when unset. The fee fields
     * beside it are Strings and read null, so comparing them needs the strings parsed first.
     */
    private double delivery_min_amount;
    private String delivery_detault_fee;
    private String amount_type;
    // JSON array of CustomDeliveryFeeBean
    private JsonElement custom_delivery_fee;
    // in km
    private String limit_space;
    /**
     * Pairs with limit_space. Both are text, so "3" and "3.0" differ as strings even though they
     * parse to the same number.
     */
    private String limit_fee;
    // in km
    private String delivery_beyond_space;
    /**
     * Pairs with delivery_beyond_space. Like the other tier fields it is stored exactly as set,
     * with no check that the distance and fee are both present.
     */
    private String delivery_beyond_fee;

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getLocal_type() {
        return local_type;
    }

    public void setLocal_type(int local_type) {
        this.local_type = local_type;
    }

    public String getDelivery_scope_type() {
        return delivery_scope_type;
    }

    public void setDelivery_scope_type(String delivery_scope_type) {
        this.delivery_scope_type = delivery_scope_type;
    }

    public JsonElement getDelivery_scope() {
        return delivery_scope;
    }

    /**
     * Accepts any JsonElement, primitive or array, with no check against delivery_scope_type, so
     * set the two consistently. For example, type "1" goes with the primitive 5 for a 5 km radius,
     * and any other type goes with an array of points.
     */
    public void setDelivery_scope(JsonElement delivery_scope) {
        this.delivery_scope = delivery_scope;
    }

    public double getDelivery_min_amount() {
        return delivery_min_amount;
    }

    public void setDelivery_min_amount(double delivery_min_amount) {
        this.delivery_min_amount = delivery_min_amount;
    }

    public String getDelivery_detault_fee() {
        return delivery_detault_fee;
    }

    public void setDelivery_detault_fee(String delivery_detault_fee) {
        this.delivery_detault_fee = delivery_detault_fee;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public JsonElement getCustom_delivery_fee() {
        return custom_delivery_fee;
    }

    public void setCustom_delivery_fee(JsonElement custom_delivery_fee) {
        this.custom_delivery_fee = custom_delivery_fee;
    }

    public String getLimit_space() {
        return limit_space;
    }

    public void setLimit_space(String limit_space) {
        this.limit_space = limit_space;
    }

    public String getLimit_fee() {
        return limit_fee;
    }

    public void setLimit_fee(String limit_fee) {
        this.limit_fee = limit_fee;
    }

    public String getDelivery_beyond_space() {
        return delivery_beyond_space;
    }

    public void setDelivery_beyond_space(String delivery_beyond_space) {
        this.delivery_beyond_space = delivery_beyond_space;
    }

    public String getDelivery_beyond_fee() {
        return delivery_beyond_fee;
    }

    public void setDelivery_beyond_fee(String delivery_beyond_fee) {
        this.delivery_beyond_fee = delivery_beyond_fee;
    }
}
