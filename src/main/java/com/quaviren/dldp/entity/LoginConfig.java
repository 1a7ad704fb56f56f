/*
 * Holds a single logo string, null until setLogo runs.
 */
package com.quaviren.dldp.entity;

public class LoginConfig {

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
