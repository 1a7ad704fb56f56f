/*
 * Describes one subtype with sid, store_id and typename; unlike the other classes here, it
 * declares a constructor that sets all three fields at once.
 */
package com.quaviren.dldp.entity;

public class SpecialNavigationSubtypeListVo {

    private String sid;
    private String store_id;
    private String typename;

    /**
     * Keeps a no-argument way to build the object, which Java stops supplying by default once
     * another constructor is declared.
     */
    public SpecialNavigationSubtypeListVo() {
    }

    public SpecialNavigationSubtypeListVo(String sid, String store_id, String typename) {
        this.sid = sid;
        this.store_id = store_id;
        this.typename = typename;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
