/*
 * Flat holder for thirteen values: three ints (show_entry, num, now_num) and ten strings,
 * including name, logo, two dialogue lines, ratio and product fields. Getters return the stored
 * values unchanged and nothing is derived.
 */
package com.quaviren.dldp.entity;

public class NewGuide {

    /**
     * An int, so it reads 0 when never set.
     */
    private int show_entry;
    private String member_alias;
    private String logo;
    private String name;
    private String dialogue1;
    private String dialogue2;
    /**
     * num and now_num are ints that default to 0, and nothing here derives one from the other. Any
     * value a caller computes by dividing now_num by num must guard num being 0.
     */
    private int num;
    private int now_num;
    /**
     * ratio is stored as text, not computed from num and now_num.
     */
    private String ratio;
    private String product_image;
    private String product_name;
    /**
     * Both prices are strings, so comparing them needs parsing first; as text, "9.9" sorts after
     * "10" even though it is the smaller number.
     */
    private String original_price;
    private String price;

    public int getShow_entry() {
        return show_entry;
    }

    public void setShow_entry(int show_entry) {
        this.show_entry = show_entry;
    }

    public String getMember_alias() {
        return member_alias;
    }

    public void setMember_alias(String member_alias) {
        this.member_alias = member_alias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialogue1() {
        return dialogue1;
    }

    public void setDialogue1(String dialogue1) {
        this.dialogue1 = dialogue1;
    }

    public String getDialogue2() {
        return dialogue2;
    }

    public void setDialogue2(String dialogue2) {
        this.dialogue2 = dialogue2;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNow_num() {
        return now_num;
    }

    public void setNow_num(int now_num) {
        this.now_num = now_num;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
