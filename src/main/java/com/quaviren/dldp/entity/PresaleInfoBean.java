/*
 * Describes one presale: identifiers, names, a type, three amounts held as doubles, two counts and
 * two deadlines held as Strings, descriptive text, a user_count list and a wap_url. No method does
 * more than store or return a field. Numeric types are mixed, so each field's default when unset
 * differs: 0 or 0.0 for the primitives, null for the rest.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PresaleInfoBean {
    private String quaviren_id;
    private String product_id;
    private String name;
    private String product_name;
    private String presale_type;
    /**
     * This is an int here but a String in ProductDetailsProductVo, so values from the two classes
     * cannot be compared directly.
     */
    private int is_self_support;
    /**
     * price, dingjin and privileged_cash are doubles, so they read 0.0 when never set. A missing
     * amount therefore cannot be told apart from a real zero, whereas the String fields below stay
     * null.
     */
    private double price;
    private double dingjin;
    private double privileged_cash;
    /**
     * presale_person and presale_amount are Strings despite holding counts or amounts. Arithmetic
     * on them requires parsing, and a null or blank value fails that parse.
     */
    private String presale_person;
    private String presale_amount;
    // Unix time in seconds
    private String endtime;
    // Unix time in seconds
    private String final_paytime;
    private String description;
    private String info;
    /**
     * The element type is left open as Object. With Gson, JSON objects arrive as maps and JSON
     * numbers as Double, so callers must check and cast each element.
     */
    private List<Object> user_count;
    private String wap_url;

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPresale_type() {
        return presale_type;
    }

    public void setPresale_type(String presale_type) {
        this.presale_type = presale_type;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDingjin() {
        return dingjin;
    }

    public void setDingjin(double dingjin) {
        this.dingjin = dingjin;
    }

    public double getPrivileged_cash() {
        return privileged_cash;
    }

    public void setPrivileged_cash(double privileged_cash) {
        this.privileged_cash = privileged_cash;
    }

    public String getPresale_person() {
        return presale_person;
    }

    public void setPresale_person(String presale_person) {
        this.presale_person = presale_person;
    }

    public String getPresale_amount() {
        return presale_amount;
    }

    public void setPresale_amount(String presale_amount) {
        this.presale_amount = presale_amount;
    }

    public String getEndtime() {
        return endtime;
    }

    /**
     * Stores the seconds text as given. Building a java.util.Date needs the parsed value times
     * 1000, so "1700000000" becomes 1700000000000L milliseconds, and skipping that multiplication
     * yields a moment in early 1970.
     */
    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFinal_paytime() {
        return final_paytime;
    }

    /**
     * Same unit as endtime. Nothing here checks the order of the two values; a comparison between
     * them must be done by the caller after parsing both.
     */
    public void setFinal_paytime(String final_paytime) {
        this.final_paytime = final_paytime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<Object> getUser_count() {
        return user_count;
    }

    public void setUser_count(List<Object> user_count) {
        this.user_count = user_count;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }
}
