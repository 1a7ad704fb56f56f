/*
 * Holds a list of PersonalCenterWdthRLVo entries in return_list together with a String next_page;
 * both start null and are returned as stored.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class PersonalCenterWdthVo {
    private List<PersonalCenterWdthRLVo> return_list;
    private String next_page;

    public List<PersonalCenterWdthRLVo> getReturn_list() {
        return return_list;
    }

    public void setReturn_list(List<PersonalCenterWdthRLVo> return_list) {
        this.return_list = return_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
