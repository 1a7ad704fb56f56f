/*
 * Holds one detail record: three int flags, a share-link boolean, a help count, product images,
 * the activity record in BargainBean and a list of KanuserListBean entries. BargainBean mixes text
 * fields with three double amounts in fen, while each kanuser entry's money is text. The two
 * therefore need converting before they can be compared.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class BarginDetailModal {

    /**
     * is_self_support, isStar and is_over are ints, not booleans. They read 0 when never set, and
     * their accessors use the get prefix.
     */
    private int is_self_support;
    private int isStar;
    private int is_over;
    /**
     * Unlike the int flags above, this is a real boolean, so its getter takes the is prefix and is
     * named isIs_share_link.
     */
    private boolean is_share_link;
    /**
     * A count kept separately from kanuser_list. It is not computed from that list's size, so the
     * two can differ.
     */
    private int myhelp_kanuser_count;
    /**
     * Each image entry is a ContentImageAdNavListVo, and the field is null until setProductImages
     * is called.
     */
    private List<ContentImageAdNavListVo> productImages;
    private BargainBean bargain;
    private List<KanuserListBean> kanuser_list;

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public boolean isIs_share_link() {
        return is_share_link;
    }

    public void setIs_share_link(boolean is_share_link) {
        this.is_share_link = is_share_link;
    }

    public int getMyhelp_kanuser_count() {
        return myhelp_kanuser_count;
    }

    public void setMyhelp_kanuser_count(int myhelp_kanuser_count) {
        this.myhelp_kanuser_count = myhelp_kanuser_count;
    }

    public List<ContentImageAdNavListVo> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ContentImageAdNavListVo> productImages) {
        this.productImages = productImages;
    }

    public BargainBean getBargain() {
        return bargain;
    }

    public void setBargain(BargainBean bargain) {
        this.bargain = bargain;
    }

    public List<KanuserListBean> getKanuser_list() {
        return kanuser_list;
    }

    public void setKanuser_list(List<KanuserListBean> kanuser_list) {
        this.kanuser_list = kanuser_list;
    }

    public static class BargainBean {

        private String product_id;
        private String name;
        private String wxtitle;
        /**
         * inventory is text while the amounts below are doubles, so parse it before comparing it
         * with a number.
         */
        private String inventory;
        // original, minimum and kan_total_money are amounts in fen
        private double original;
        /**
         * To show an amount in yuan, divide by 100: an original of 12990 fen gives 129.90. Round
         * to two places for display, because doubles drift; for example, 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double minimum;
        private double kan_total_money;
        /**
         * start_time and end_time are Strings in whatever form the setter received. Nothing here
         * parses them or checks that start comes before end.
         */
        private String start_time;
        private String end_time;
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

        public String getWxtitle() {
            return wxtitle;
        }

        public void setWxtitle(String wxtitle) {
            this.wxtitle = wxtitle;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public double getOriginal() {
            return original;
        }

        public void setOriginal(double original) {
            this.original = original;
        }

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public double getKan_total_money() {
            return kan_total_money;
        }

        public void setKan_total_money(double kan_total_money) {
            this.kan_total_money = kan_total_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public static class KanuserListBean {

        private String nickname;
        private String avatar;
        /**
         * money is a String with no unit stated here, unlike the fen doubles in BargainBean. Parse
         * it and confirm its unit before combining it with kan_total_money.
         */
        private String money;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
