/*
 * Names one group and lists its ShopStoreRecommendVo03 entries. The list is stored and returned as
 * the same reference, so edits made through either side are shared.
 */
package com.quaviren.dldp.entity.shoprecommend;

import java.util.List;

public class ShopStoreRecommendVo02 {

    private String name;
    private List<ShopStoreRecommendVo03> store_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopStoreRecommendVo03> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopStoreRecommendVo03> store_list) {
        this.store_list = store_list;
    }
}
