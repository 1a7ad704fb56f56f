/*
 * Top of the category tree, holding only a list of ClassifyVo01 entries stored as passed.
 */
package com.quaviren.dldp.entity.classify;

import java.util.List;

public class ClassifyVoAll {

    private List<ClassifyVo01> cat_list;

    public List<ClassifyVo01> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ClassifyVo01> cat_list) {
        this.cat_list = cat_list;
    }
}
