/*
 * Pairs a vid with a value string; being Serializable lets it sit inside a serialized
 * PropertyListBean's values list.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;

public class PropertyModal implements Serializable {
    private String vid;
    private String value;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
