/*
 * Holds one product line in a list: ids, name, image, price and count strings, flags, return and
 * rights status, nested comment and SKU lists, attached videos, and ordering fields. The class and
 * its nested RecordvideoBean implement Serializable. An instance can therefore be written with
 * ObjectOutputStream, provided the PropertyListBean elements are serializable too. No
 * serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing a field changes it, and previously serialized bytes then fail to load.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {
    private String product_id;
    private String quaviren_id;
    private String name;
    private String image;
    private String price;
    private String original_price;
    /**
     * pro_price, pro_num and discount sit beside price and original_price as separate Strings.
     * Nothing here computes one from another, so each must be set explicitly.
     */
    private String pro_price;
    private String pro_num;
    private String discount;
    private String is_self;
    private String is_present;
    private String self_by_get_money;
    /**
     * An int here but a String in ProductDetailsProductVo, so convert before comparing across the
     * two. It reads 0 when unset.
     */
    private int is_self_support;
    /**
     * Shares PropertyListBean with sku_data_arr, so both lists have the same element shape. Either
     * may be null when unset.
     */
    private List<PropertyListBean> comment_arr;
    private List<PropertyListBean> sku_data_arr;
    private String return_status;
    private String rights_status;
    /**
     * is_return and has_return are primitive booleans that read false when unset. The String
     * status fields above read null instead.
     */
    private boolean is_return;
    private boolean has_return;
    /**
     * Reads null when unset. Each RecordvideoBean element holds one filesrc String and must stay
     * Serializable for the outer object to serialize.
     */
    private List<RecordvideoBean> recordvideo;
    private String is_top;
    /**
     * sort is text, so ordering by it needs parsing: as strings "10" comes before "9". A blank or
     * null value fails the parse.
     */
    private String sort;
    /**
     * teach_status and seckill_status are ints that read 0 when unset. 0 cannot be told apart from
     * an explicit zero status.
     */
    private int teach_status;
    private int seckill_status;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuaviren_id() {
        return quaviren_id;
    }

    public void setQuaviren_id(String quaviren_id) {
        this.quaviren_id = quaviren_id;
    }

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

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public String getIs_present() {
        return is_present;
    }

    public void setIs_present(String is_present) {
        this.is_present = is_present;
    }

    public String getSelf_by_get_money() {
        return self_by_get_money;
    }

    public void setSelf_by_get_money(String self_by_get_money) {
        this.self_by_get_money = self_by_get_money;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public List<PropertyListBean> getComment_arr() {
        return comment_arr;
    }

    public void setComment_arr(List<PropertyListBean> comment_arr) {
        this.comment_arr = comment_arr;
    }

    public List<PropertyListBean> getSku_data_arr() {
        return sku_data_arr;
    }

    public void setSku_data_arr(List<PropertyListBean> sku_data_arr) {
        this.sku_data_arr = sku_data_arr;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getRights_status() {
        return rights_status;
    }

    public void setRights_status(String rights_status) {
        this.rights_status = rights_status;
    }

    public boolean isIs_return() {
        return is_return;
    }

    public void setIs_return(boolean is_return) {
        this.is_return = is_return;
    }

    public boolean isHas_return() {
        return has_return;
    }

    public void setHas_return(boolean has_return) {
        this.has_return = has_return;
    }

    public List<RecordvideoBean> getRecordvideo() {
        return recordvideo;
    }

    public void setRecordvideo(List<RecordvideoBean> recordvideo) {
        this.recordvideo = recordvideo;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getTeach_status() {
        return teach_status;
    }

    public void setTeach_status(int teach_status) {
        this.teach_status = teach_status;
    }

    public int getSeckill_status() {
        return seckill_status;
    }

    public void setSeckill_status(int seckill_status) {
        this.seckill_status = seckill_status;
    }

    /**
     * A static nested class that implements Serializable, so the recordvideo list travels with the
     * outer object under Java serialization. It holds one filesrc String stored as given.
     */
    public static class RecordvideoBean implements Serializable {
        private String filesrc;

        public String getFilesrc() {
            return filesrc;
        }

        public void setFilesrc(String filesrc) {
            this.filesrc = filesrc;
        }
    }
}
