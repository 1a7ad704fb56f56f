/*
 * Gathers the data for a shop's personal-center page into one object: store and user sections, the
 * supplier and fx flags kept as strings, a warning message, user and store data lists, product and
 * subject lists, custom fields, ad data, drp data, ucenter and store-user data. Every field is a
 * plain property with a getter and setter and no checks, so any section may be null. Several
 * fields are declared after their accessors, and declaration order has no effect on behaviour.
 * clone builds its copy only through super.clone() and adds no copying of its own, so beyond what
 * super.clone() does, the copy shares the lists and nested objects of the original.
 */
package com.quaviren.dldp.entity.membercenter;

import com.quaviren.dldp.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterVo extends BABaseVo implements Cloneable {

    private Store store;
    /**
     * is_supplier and is_fx are text, not booleans, so callers must compare string values rather
     * than test them as flags.
     */
    private String is_supplier;
    private String is_fx;

    private String warning_msg;

    public String getWarning_msg() {
        return warning_msg;
    }

    public void setWarning_msg(String warning_msg) {
        this.warning_msg = warning_msg;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getIs_supplier() {
        return is_supplier;
    }

    public void setIs_supplier(String is_supplier) {
        this.is_supplier = is_supplier;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    /**
     * user_data and store_data use the same element type, ShopPersonalCenterStoreDataListVo, but
     * are stored and set independently.
     */
    private List<ShopPersonalCenterStoreDataListVo> user_data;
    private List<ShopPersonalCenterStoreDataListVo> store_data;
    private ShopPersonalCenterStoreFxVo store_fx;

    public List<ShopPersonalCenterStoreDataListVo> getUser_data() {
        return user_data;
    }

    public void setUser_data(List<ShopPersonalCenterStoreDataListVo> user_data) {
        this.user_data = user_data;
    }

    public List<ShopPersonalCenterStoreDataListVo> getStore_data() {
        return store_data;
    }

    public void setStore_data(List<ShopPersonalCenterStoreDataListVo> store_data) {
        this.store_data = store_data;
    }

    public ShopPersonalCenterStoreFxVo getStore_fx() {
        return store_fx;
    }

    public void setStore_fx(ShopPersonalCenterStoreFxVo store_fx) {
        this.store_fx = store_fx;
    }

    public ShopPersonalCenterUserVo getUser() {
        return user;
    }

    public void setUser(ShopPersonalCenterUserVo user) {
        this.user = user;
    }

    private ShopPersonalCenterUserVo user;

    private List<ShopPersonalCenterProductListVo> product_list;
    private List<ShopPersonalCenterSubjectListVo> subject_list;

    public List<ShopPersonalCenterProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShopPersonalCenterProductListVo> product_list) {
        this.product_list = product_list;
    }

    public List<ShopPersonalCenterSubjectListVo> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<ShopPersonalCenterSubjectListVo> subject_list) {
        this.subject_list = subject_list;
    }

    public ShopPersonalCenterUcenterVo getUcenter() {
        return ucenter;
    }

    public void setUcenter(ShopPersonalCenterUcenterVo ucenter) {
        this.ucenter = ucenter;
    }

    public ShopPersonalCenterStoreUserDataVo getStore_user_data() {
        return store_user_data;
    }

    public void setStore_user_data(ShopPersonalCenterStoreUserDataVo store_user_data) {
        this.store_user_data = store_user_data;
    }

    private ShopPersonalCenterUcenterVo ucenter;
    private ShopPersonalCenterStoreUserDataVo store_user_data;
    private List<ShopPersonalCenterCustomFieldVo> custom_field_list;
    private ShopPersonalCenterAdDataVo ad_data;

    public List<ShopPersonalCenterCustomFieldVo> getCustom_field_list() {
        return custom_field_list;
    }

    public void setCustom_field_list(List<ShopPersonalCenterCustomFieldVo> custom_field_list) {
        this.custom_field_list = custom_field_list;
    }

    public ShopPersonalCenterAdDataVo getAd_data() {
        return ad_data;
    }

    public void setAd_data(ShopPersonalCenterAdDataVo ad_data) {
        this.ad_data = ad_data;
    }

    public ShopPersonalCenterDDVo getDrp_data() {
        return drp_data;
    }

    public void setDrp_data(ShopPersonalCenterDDVo drp_data) {
        this.drp_data = drp_data;
    }

    private ShopPersonalCenterDDVo drp_data;

    /**
     * Cloning is allowed because the class implements Cloneable. If super.clone() still throws
     * CloneNotSupportedException, the stack trace is printed and the method returns null instead
     * of throwing, so a caller gets either a copy or null.
     */
    @Override
    public Object clone() {
        // Starts as null, so the catch branch falls through and the method returns null.
        ShopPersonalCenterVo copy = null;
        try {
            copy = (ShopPersonalCenterVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }


}
