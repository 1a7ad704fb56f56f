/*
 * Wraps a single list of OrderDetailsXxmdSPLVo entries; the getter returns the stored list itself,
 * or null if none was set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class OrderDetailsXxmdVo {

    private List<OrderDetailsXxmdSPLVo> store_physical_list;

    public List<OrderDetailsXxmdSPLVo> getStore_physical_list() {
        return store_physical_list;
    }

    public void setStore_physical_list(List<OrderDetailsXxmdSPLVo> store_physical_list) {
        this.store_physical_list = store_physical_list;
    }
}
