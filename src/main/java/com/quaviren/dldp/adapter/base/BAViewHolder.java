/*
 * Caches a row's child views, keyed by view id, and any row data, keyed by string, so a list
 * adapter can look them up per row.
 */
package com.quaviren.dldp.adapter.base;

import android.view.View;

import java.util.HashMap;

public class BAViewHolder {
    private HashMap<Integer, View> mapView = new HashMap<>();//view存放holder中
    private HashMap<String, Object> mapData = new HashMap<>();//对象存放holder中，比如priductvo

    /**
     * 保存组件
     * @param id
     * @param v
     */
    public void setView(int id, View v){
        mapView.put(id, v);
    }

    /**
     * The result is cast unchecked to the caller's type; a missing id yields null, and a wrong
     * type fails only where the result is used.
     */
    public <T> T getView(int id){
        return (T) mapView.get(id);
    }

    /**
     * The Class argument only fixes T and is not used to check the stored value.
     */
    public <T> T getView(Class<T> clz, int id){
        return (T) mapView.get(id);
    }

    /**
     * 保存数据
     * @param key
     * @param data
     */
    public void setData(String key, Object data){
        mapData.put(key, data);
    }

    public <T> T getData(String key){
        return (T) mapData.get(key);
    }

    public <T> T getData(Class<T> clz, String key){
        return (T) mapData.get(key);
    }
}
