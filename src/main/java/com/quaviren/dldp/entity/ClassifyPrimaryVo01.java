/*
 * Holds a name, its list of ClassifyPrimaryVo02 values and an open flag.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ClassifyPrimaryVo01 {

    private String name;
    /**
     * Each value carries its own choose flag, and nothing here limits how many are chosen at once.
     */
    private List<ClassifyPrimaryVo02> property_value_list;
    /**
     * open defaults to false, so a new instance starts closed until setOpen(true) is called.
     */
    private boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ClassifyPrimaryVo02> getProperty_value_list() {
        return property_value_list;
    }

    public void setProperty_value_list(List<ClassifyPrimaryVo02> property_value_list) {
        this.property_value_list = property_value_list;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
