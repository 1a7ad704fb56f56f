/*
 * Holds one page of PersonalCenterWdwqRLVo entries plus a next_page marker, read and written only
 * through plain getters and setters.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PersonalCenterWdwqVo {
    private List<PersonalCenterWdwqRLVo> rights_list;
    /**
     * This is a String, unlike the boolean flag in ProList, so callers compare its text rather
     * than test it.
     */
    private String next_page;

    public List<PersonalCenterWdwqRLVo> getRights_list() {
        return rights_list;
    }

    public void setRights_list(List<PersonalCenterWdwqRLVo> rights_list) {
        this.rights_list = rights_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
