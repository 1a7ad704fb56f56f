/*
 * Holds three String settings named platform_credit_name, platform_credit_open and
 * platform_credit_use_value; OrderPayVo and OrderPayVo2 each carry one as credit_setting.
 */
package com.quaviren.dldp.entity;

public class OrderPayCreditSettingVo {

    private String platform_credit_name;
    /**
     * The open flag is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String platform_credit_open;
    private String platform_credit_use_value;

    public String getPlatform_credit_name() {
        return platform_credit_name;
    }

    public void setPlatform_credit_name(String platform_credit_name) {
        this.platform_credit_name = platform_credit_name;
    }

    public String getPlatform_credit_open() {
        return platform_credit_open;
    }

    public void setPlatform_credit_open(String platform_credit_open) {
        this.platform_credit_open = platform_credit_open;
    }

    public String getPlatform_credit_use_value() {
        return platform_credit_use_value;
    }

    public void setPlatform_credit_use_value(String platform_credit_use_value) {
        this.platform_credit_use_value = platform_credit_use_value;
    }
}
