/*
 * Fills the seven view fields of an AllOrderItemAdapter.ViewHolder from a product item's layout
 * and clears them on unbind. Each lookup in the constructor uses Utils.findRequiredViewAsType. It
 * throws when the id is missing or the view is not of the requested class, and names the field in
 * the message. unbind() nulls the holder reference before clearing the fields, so a second call
 * throws.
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

public class AllOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs.
     */
    private AllOrderItemAdapter.ViewHolder target;

    @UiThread
    public AllOrderItemAdapter$ViewHolder_ViewBinding(AllOrderItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.adapter_all_oeder_item_img = Utils.findRequiredViewAsType(source, R.id.adapter_all_oeder_item_img, "field 'adapter_all_oeder_item_img'", ImageView.class);
        target.adapter_all_oeder_item_name = Utils.findRequiredViewAsType(source, R.id.adapter_all_oeder_item_name, "field 'adapter_all_oeder_item_name'", TextView.class);
        target.adapter_all_oeder_item_type = Utils.findRequiredViewAsType(source, R.id.adapter_all_oeder_item_type, "field 'adapter_all_oeder_item_type'", TextView.class);
        target.adapter_all_oeder_item_price = Utils.findRequiredViewAsType(source, R.id.adapter_all_oeder_item_price, "field 'adapter_all_oeder_item_price'", TextView.class);
        target.adapter_all_oeder_item_num = Utils.findRequiredViewAsType(source, R.id.adapter_all_oeder_item_num, "field 'adapter_all_oeder_item_num'", TextView.class);
        // Both return-related views are bound here; AllOrderItemAdapter decides their visibility
        // on each bind.
        target.adapter_all_order_item_tuihuo = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_item_tuihuo, "field 'adapter_all_order_item_tuihuo'", TextView.class);
        target.adapter_all_order_item_chakantuihuo = Utils.findRequiredViewAsType(source, R.id.adapter_all_order_item_chakantuihuo, "field 'adapter_all_order_item_chakantuihuo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderItemAdapter.ViewHolder target = this.target;
        // Guards against unbinding the same holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapter_all_oeder_item_img = null;
        target.adapter_all_oeder_item_name = null;
        target.adapter_all_oeder_item_type = null;
        target.adapter_all_oeder_item_price = null;
        target.adapter_all_oeder_item_num = null;
        target.adapter_all_order_item_tuihuo = null;
        target.adapter_all_order_item_chakantuihuo = null;
    }
}
