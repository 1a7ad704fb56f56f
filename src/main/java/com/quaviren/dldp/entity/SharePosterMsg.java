package com.quaviren.dldp.entity;

import java.util.List;

/**
 * Holds a member's avatar, nickname and member_alias, a list of ProductListBean items, and two int
 * counters, now_num and num; all fields are mutable and unvalidated.
 */
public class SharePosterMsg {

    private String avatar;
    private String nickname;
    private String member_alias;
    private List<ProductListBean> new_products;
    /**
     * Both counters default to 0 when unset, and nothing here relates now_num to num or bounds
     * either one, so any division by num must handle 0.
     */
    private int now_num;
    private int num;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_alias() {
        return member_alias;
    }

    public void setMember_alias(String member_alias) {
        this.member_alias = member_alias;
    }

    public List<ProductListBean> getNew_products() {
        return new_products;
    }

    public void setNew_products(List<ProductListBean> new_products) {
        this.new_products = new_products;
    }

    public int getNow_num() {
        return now_num;
    }

    public void setNow_num(int now_num) {
        this.now_num = now_num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
