/*
 * Holds one property made of a pid, a name, a single value string and a values list of
 * PropertyModal choices; PropertyModal is Serializable too, so list elements do not block
 * serializing this object.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;
import java.util.List;

public class PropertyListBean implements Serializable {
    private String pid;
    private String name;
    private String value;
    /**
     * setValues keeps the caller's list itself, not a copy, so later edits to that list show
     * through getValues.
     */
    private List<PropertyModal> values;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<PropertyModal> getValues() {
        return values;
    }

    public void setValues(List<PropertyModal> values) {
        this.values = values;
    }
}
