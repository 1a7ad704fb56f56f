/*
 * Holds one reward entry as three Strings, reward_content, money and is_self; OrderPayVo and
 * OrderPayVo2 keep a list of them as reward_list.
 */
package com.quaviren.dldp.entity;

public class OrderPayRewardListVo {

    private String reward_content;
    private String money;
    /**
     * is_self is text, not a boolean, so it is compared as a string.
     */
    private String is_self;

    public String getReward_content() {
        return reward_content;
    }

    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }
}
