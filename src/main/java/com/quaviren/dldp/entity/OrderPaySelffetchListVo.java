/*
 * Describes one entry of selffetch_list in OrderPayVo and OrderPayVo2: an id, a name, a tel, an
 * address split into province, city and county text plus address, a logo string and a description.
 * All nine fields are plain Strings with no checks, and each starts null.
 */
package com.quaviren.dldp.entity;

public class OrderPaySelffetchListVo {

    private String quaviren_id;
    private String name;
    private String tel;
    /**
     * The address comes in four separate parts; a caller building one address line must join
     * province_txt, city_txt, county_txt and address, and handle any that are null.
     */
    private String province_txt;
    private String city_txt;
    private String county_txt;
    private String address;
    private String logo;
    private String desc;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getCounty_txt() {
        return county_txt;
    }

    public void setCounty_txt(String county_txt) {
        this.county_txt = county_txt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
