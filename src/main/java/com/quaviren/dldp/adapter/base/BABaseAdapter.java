/*
 * Base ListView adapter over a raw list. Count and item lookup treat a null or empty list as zero
 * rows, and the change methods refresh the list view after altering the data.
 */
package com.quaviren.dldp.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BABaseAdapter extends BaseAdapter{

    protected Context context;
    protected List items;//数据

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(i);
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Keeps the caller's list object itself, then refreshes, so later addItem or deleteItem calls
     * change that same list.
     */
    public void changeItems(List items){
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Refreshes only when remove reports a change, so deleting an absent object does nothing.
     */
    public void deleteItem(Object obj){
        boolean b = items.remove(obj);
        if (b){
            notifyDataSetChanged();
        }
    }

    public void addItem(Object obj){
        boolean b = items.add(obj);
        if (b){
            notifyDataSetChanged();
        }
    }

    /**
     * The row id is the position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
