/*
 * Connects each view field of an AllOrderAdapter.ViewHolder to its view in an order row and
 * releases those links again. The constructor looks up ten ids in source through
 * Utils.findRequiredViewAsType and stores each result in the holder. That lookup throws when an id
 * is absent or its view is not of the requested class. unbind() later nulls the same ten fields
 * and drops the holder, so each binding can be unbound only once.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

public class AllOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is non-null from construction until unbind(), and
     * a null value is how a second unbind() is detected.
     */
    private AllOrderAdapter.ViewHolder target;

    @UiThread
    public AllOrderAdapter$ViewHolder_ViewBinding(AllOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception message when the view is missing or
        // has the wrong type.
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.tag_is_live_order = Utils.findRequiredViewAsType(source, R.id.tag_is_live_order, "field 'tag_is_live_order'", TextView.class);
        target.tvOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvOrderStoreName'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.adapterAllOrderList = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_list, "field 'adapterAllOrderList'", MyRecyclerView.class);
        target.adapterAllOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_allPrice, "field 'adapterAllOrderAllPrice'", TextView.class);
        target.adapterAllOrderBtn1 = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_btn1, "field 'adapterAllOrderBtn1'", TextView.class);
        target.adapterAllOrderBtn2 = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_btn2, "field 'adapterAllOrderBtn2'", TextView.class);
        target.adapterAllOrderBtn3 = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_btn3, "field 'adapterAllOrderBtn3'", TextView.class);
        target.adapter_all_order_code = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_code, "field 'adapter_all_order_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderAdapter.ViewHolder target = this.target;
        // A second unbind() throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer references
        // any view of the row.
        target.ivStore = null;
        target.tag_is_live_order = null;
        target.tvOrderStoreName = null;
        target.tvOrderType = null;
        target.adapterAllOrderList = null;
        target.adapterAllOrderAllPrice = null;
        target.adapterAllOrderBtn1 = null;
        target.adapterAllOrderBtn2 = null;
        target.adapterAllOrderBtn3 = null;
        target.adapter_all_order_code = null;
    }
}
