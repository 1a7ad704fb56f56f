/*
 * Wraps a single list of ShopNavigationSubjectListVo entries; getSubject_list returns null until a
 * list is set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopNavigationVo {

    private List<ShopNavigationSubjectListVo> subject_list;

    public List<ShopNavigationSubjectListVo> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<ShopNavigationSubjectListVo> subject_list) {
        this.subject_list = subject_list;
    }
}
