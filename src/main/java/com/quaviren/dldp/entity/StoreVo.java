/*
 * Describes a store with a name, logo, physical_id and show_head, all strings.
 */
package com.quaviren.dldp.entity;

public class StoreVo {

    private String name;
    private String logo;
    private String physical_id;
    /**
     * Text rather than a boolean, so any on/off check compares strings, and a null value, the
     * default, must be handled before calling equals on it.
     */
    private String show_head;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public String getShow_head() {
        return show_head;
    }

    public void setShow_head(String show_head) {
        this.show_head = show_head;
    }
}
