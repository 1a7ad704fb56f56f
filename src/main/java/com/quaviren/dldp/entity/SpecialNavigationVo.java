/*
 * Wraps a single subtype_list of SpecialNavigationSubtypeListVo entries, which is null until
 * setSubtype_list is called.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class SpecialNavigationVo {

    private List<SpecialNavigationSubtypeListVo> subtype_list;

    public List<SpecialNavigationSubtypeListVo> getSubtype_list() {
        return subtype_list;
    }

    public void setSubtype_list(List<SpecialNavigationSubtypeListVo> subtype_list) {
        this.subtype_list = subtype_list;
    }
}
