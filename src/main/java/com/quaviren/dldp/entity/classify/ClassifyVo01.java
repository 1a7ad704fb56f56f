/*
 * Forms the middle layer of the category tree: a cat_name and an ad_url as Strings plus a list of
 * ClassifyVo02 children, all stored as passed.
 */
package com.quaviren.dldp.entity.classify;

import java.util.List;

public class ClassifyVo01 {

    private String cat_name;
    private String ad_url;
    private List<ClassifyVo02> cat_list;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public List<ClassifyVo02> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ClassifyVo02> cat_list) {
        this.cat_list = cat_list;
    }
}
