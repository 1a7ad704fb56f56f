/*
 * Holds the same fourteen order-payment fields as OrderPayVo, with one difference:
 * user_coupon_list is a flat List<CouponBean> instead of a list of lists. It declares no
 * constructor, so only the implicit no-argument one exists, and every field starts null until its
 * setter is called. Getters and setters store and return references directly, with no checks.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class OrderPayVo2 {

    /**
     * Stored as the caller's own list reference; the getter hands back that same list.
     */
    private List<ProductListBean> product_list;
    private List<OrderPayLogisticListVo> logistic_list;
    /**
     * A single address, kept separately from user_address_list; setting one does not change the
     * other.
     */
    private UserAddressVo user_address;
    private List<UserAddressVo> user_address_list;
    private List<OrderPaySelffetchListVo> selffetch_list;
    private OrderPayPointsDataVo points_data;
    private OrderPayCreditSettingVo credit_setting;
    private List<OrderPayRewardListVo> reward_list;
    /**
     * Flat coupon list; OrderPayVo keeps coupons as List<List<CouponBean>>, so converting between
     * the two types means flattening or grouping this list.
     */
    private List<CouponBean> user_coupon_list;
    /**
     * Kept as a String, as in OrderPayVo, so callers parse it before any arithmetic.
     */
    private String order_point;
    private UserBean user;
    /**
     * store, user and order are single nested objects that start null, so callers reading them
     * from an instance that was never filled must handle null.
     */
    private StoreVo store;
    private OrderBean order;
    private List<OrderPayPayListVo> pay_list;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public List<OrderPayLogisticListVo> getLogistic_list() {
        return logistic_list;
    }

    public void setLogistic_list(List<OrderPayLogisticListVo> logistic_list) {
        this.logistic_list = logistic_list;
    }

    public UserAddressVo getUser_address() {
        return user_address;
    }

    public void setUser_address(UserAddressVo user_address) {
        this.user_address = user_address;
    }

    public List<UserAddressVo> getUser_address_list() {
        return user_address_list;
    }

    public void setUser_address_list(List<UserAddressVo> user_address_list) {
        this.user_address_list = user_address_list;
    }

    public List<OrderPaySelffetchListVo> getSelffetch_list() {
        return selffetch_list;
    }

    public void setSelffetch_list(List<OrderPaySelffetchListVo> selffetch_list) {
        this.selffetch_list = selffetch_list;
    }

    public OrderPayPointsDataVo getPoints_data() {
        return points_data;
    }

    public void setPoints_data(OrderPayPointsDataVo points_data) {
        this.points_data = points_data;
    }

    public OrderPayCreditSettingVo getCredit_setting() {
        return credit_setting;
    }

    public void setCredit_setting(OrderPayCreditSettingVo credit_setting) {
        this.credit_setting = credit_setting;
    }

    public List<OrderPayRewardListVo> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<OrderPayRewardListVo> reward_list) {
        this.reward_list = reward_list;
    }

    public List<CouponBean> getUser_coupon_list() {
        return user_coupon_list;
    }

    public void setUser_coupon_list(List<CouponBean> user_coupon_list) {
        this.user_coupon_list = user_coupon_list;
    }

    public String getOrder_point() {
        return order_point;
    }

    public void setOrder_point(String order_point) {
        this.order_point = order_point;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public StoreVo getStore() {
        return store;
    }

    public void setStore(StoreVo store) {
        this.store = store;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<OrderPayPayListVo> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderPayPayListVo> pay_list) {
        this.pay_list = pay_list;
    }
}
