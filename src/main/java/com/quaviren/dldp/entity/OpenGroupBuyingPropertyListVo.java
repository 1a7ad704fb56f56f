/*
 * Holds a property's name and pid strings and a list of PropertyModal values. The list is stored
 * and returned by reference, so edits made through getValues() change this object.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class OpenGroupBuyingPropertyListVo {

    private String name;
    private List<PropertyModal> values;
    private String pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PropertyModal> getValues() {
        return values;
    }

    public void setValues(List<PropertyModal> values) {
        this.values = values;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
