/*
 * Holds one is_skip value as a String, null until set.
 */
package com.quaviren.dldp.entity;

public class MainShareIsMember {

    private String is_skip;

    public String getIs_skip() {
        return is_skip;
    }

    public void setIs_skip(String is_skip) {
        this.is_skip = is_skip;
    }
}
