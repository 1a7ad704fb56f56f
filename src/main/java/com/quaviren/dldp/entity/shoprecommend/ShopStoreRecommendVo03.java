/*
 * Holds a store_id, name and logo as Strings. store_id is text, so matching entries means equals
 * on the string, and a null id is accepted.
 */
package com.quaviren.dldp.entity.shoprecommend;

public class ShopStoreRecommendVo03 {

    private String store_id;
    private String name;
    private String logo;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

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
}
