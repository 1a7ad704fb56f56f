/*
 * Wraps a single UserBean, which stays null until setUser is called.
 */
package com.quaviren.dldp.entity;

public class PersonalCenterWdhykVo {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
