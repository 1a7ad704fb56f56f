/*
 * Gathers a title, single nested beans and lists of nested beans into one mutable object graph,
 * and every type here only stores and returns values. None of them validates, defaults or derives
 * anything. An unset reference reads as null, an unset int as 0 and the boolean as false, so a
 * reader cannot tell an absent number from a real zero. Prices, sales, quantities and quotas are
 * kept as String, which leaves all parsing and arithmetic to callers.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class TuanModal {

    private String title;
    private TuanBean tuan;
    private ProductBean product;
    /**
     * Each list field holds exactly the reference passed to its setter, and the getter returns
     * that same reference. A null list stays null, and a caller that edits a returned list changes
     * the list held here.
     */
    private List<ContentImageAdNavListVo> product_image_list;
    private List<PropertyListBean> property_list;
    private List<SkuListBean> sku_list;
    /**
     * tuan_config and tuan_config_list share the TuanConfigBean type, but they are set
     * independently, and nothing here keeps the single entry in step with the list.
     */
    private TuanConfigBean tuan_config;
    private List<TuanConfigBean> tuan_config_list;
    /**
     * tuan_team and each TeamListBean in team_list both carry number and order_number ints, and no
     * code here relates the two.
     */
    private TuanTeamBean tuan_team;
    private List<TeamListBean> team_list;
    private List<BuyListBean> buy_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TuanBean getTuan() {
        return tuan;
    }

    public void setTuan(TuanBean tuan) {
        this.tuan = tuan;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<ContentImageAdNavListVo> getProduct_image_list() {
        return product_image_list;
    }

    public void setProduct_image_list(List<ContentImageAdNavListVo> product_image_list) {
        this.product_image_list = product_image_list;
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

    public TuanConfigBean getTuan_config() {
        return tuan_config;
    }

    public void setTuan_config(TuanConfigBean tuan_config) {
        this.tuan_config = tuan_config;
    }

    public List<TuanConfigBean> getTuan_config_list() {
        return tuan_config_list;
    }

    public void setTuan_config_list(List<TuanConfigBean> tuan_config_list) {
        this.tuan_config_list = tuan_config_list;
    }

    public TuanTeamBean getTuan_team() {
        return tuan_team;
    }

    public void setTuan_team(TuanTeamBean tuan_team) {
        this.tuan_team = tuan_team;
    }

    public List<TeamListBean> getTeam_list() {
        return team_list;
    }

    public void setTeam_list(List<TeamListBean> team_list) {
        this.team_list = team_list;
    }

    public List<BuyListBean> getBuy_list() {
        return buy_list;
    }

    public void setBuy_list(List<BuyListBean> buy_list) {
        this.buy_list = buy_list;
    }

    public static class TuanBean {

        private String name;
        private String info;
        private String status_txt;
        /**
         * is_collect is a primitive int, so it reads 0 until setIs_collect is called, and a value
         * of 0 that was set looks the same as no value.
         */
        private int is_collect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }

    public static class ProductBean {

        private String product_name;
        private String image;
        /**
         * price is held as text. For example "12.50" stays a String: Double.parseDouble gives
         * 12.5, while Integer.parseInt on the same text throws NumberFormatException, as it also
         * does on empty text.
         */
        private String price;
        private String sales;
        /**
         * quantity and buyer_quota are both Strings, so comparing them as text gives the wrong
         * order: "9".compareTo("10") is positive. Any limit check must therefore parse both values
         * first.
         */
        private String quantity;
        private String buyer_quota;
        private String info;
        private String intro;
        /**
         * is_self_support is a primitive int that reads 0 until its setter runs.
         */
        private int is_self_support;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getBuyer_quota() {
            return buyer_quota;
        }

        public void setBuyer_quota(String buyer_quota) {
            this.buyer_quota = buyer_quota;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getIs_self_support() {
            return is_self_support;
        }

        public void setIs_self_support(int is_self_support) {
            this.is_self_support = is_self_support;
        }
    }

    /**
     * Pairs an item_id and a price, both Strings, with an int grade_type. Nothing checks
     * uniqueness, so a list may hold two entries with the same item_id.
     */
    public static class TuanConfigBean {

        private String item_id;
        private String price;
        private int grade_type;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGrade_type() {
            return grade_type;
        }

        public void setGrade_type(int grade_type) {
            this.grade_type = grade_type;
        }
    }

    /**
     * Keeps type_txt as text, and number and order_number as primitive ints that default to 0. No
     * method here derives one value from another.
     */
    public static class TuanTeamBean {

        private String type_txt;
        private int number;
        private int order_number;

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrder_number() {
            return order_number;
        }

        public void setOrder_number(int order_number) {
            this.order_number = order_number;
        }
    }

    /**
     * tuan_id, team_id and item_id are Strings, so matching entries by id means equals on the text
     * rather than ==. Any of them may also be null.
     */
    public static class TeamListBean {

        private String tuan_id;
        private String team_id;
        private String item_id;
        private int number;
        private int order_number;
        private String nickname;

        public String getTuan_id() {
            return tuan_id;
        }

        public void setTuan_id(String tuan_id) {
            this.tuan_id = tuan_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrder_number() {
            return order_number;
        }

        public void setOrder_number(int order_number) {
            this.order_number = order_number;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Each entry holds nickname, avatar and add_time_txt as Strings. add_time_txt is plain text,
     * so ordering entries by time needs parsing outside this class.
     */
    public static class BuyListBean {

        private String nickname;
        private String avatar;
        private String add_time_txt;
        private boolean is_leader;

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

        public String getAdd_time_txt() {
            return add_time_txt;
        }

        public void setAdd_time_txt(String add_time_txt) {
            this.add_time_txt = add_time_txt;
        }

        /**
         * JavaBeans introspection names the isIs_leader/setIs_leader pair as the property
         * is_leader, which matches the field. The value reads false until it is set.
         */
        public boolean isIs_leader() {
            return is_leader;
        }

        public void setIs_leader(boolean is_leader) {
            this.is_leader = is_leader;
        }
    }
}
