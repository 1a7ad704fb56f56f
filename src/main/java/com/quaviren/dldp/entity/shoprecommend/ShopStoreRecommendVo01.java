/*
 * Top of a recommendation structure. It holds a name and desc plus two lists: cat_list of
 * ShopStoreRecommendVo02 groups and store_list of ShopStoreRecommendVo03 entries. The same store
 * type is therefore reachable both directly and through each group, and nothing here removes
 * duplicates between them.
 */
package com.quaviren.dldp.entity.shoprecommend;

import java.util.List;

public class ShopStoreRecommendVo01 {

    private String name;
    private String desc;
    private List<ShopStoreRecommendVo02> cat_list;
    private List<ShopStoreRecommendVo03> store_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ShopStoreRecommendVo02> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ShopStoreRecommendVo02> cat_list) {
        this.cat_list = cat_list;
    }

    public List<ShopStoreRecommendVo03> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopStoreRecommendVo03> store_list) {
        this.store_list = store_list;
    }
}
