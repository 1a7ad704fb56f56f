/*
 * Looks up each view of an order-details product row by id and stores it in the matching field of
 * OrderDetailsProductAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * does every lookup at once, and unbind may be called only once per instance.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class OrderDetailsProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsProductAdapter.ViewHolder target;

  /**
   * Every lookup is required: if the layout lacks the id or the view has another type, Utils
   * throws and names the field given in the quoted description.
   */
  public OrderDetailsProductAdapter$ViewHolder_ViewBinding(OrderDetailsProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivOrderDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_order_details_pic, "field 'ivOrderDetailsPic'", ImageView.class);
    target.tv_is_self_order_details = Utils.findRequiredViewAsType(source, R.id.tv_is_self_order_details, "field 'tv_is_self_order_details'", TextView.class);
    target.tvOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tvOrderDetailsName'", TextView.class);
    target.tvOrderDetailsQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_details_quantity, "field 'tvOrderDetailsQuantity'", TextView.class);
    target.tvOrderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'", TextView.class);
    target.tvOrderDetailsProperty = Utils.findRequiredViewAsType(source, R.id.tv_order_details_property, "field 'tvOrderDetailsProperty'", TextView.class);
    target.tv_tuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tv_tuihuo'", TextView.class);
    target.tv_tag_zp = Utils.findRequiredViewAsType(source, R.id.tv_tag_zp, "field 'tv_tag_zp'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsProductAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderDetailsPic = null;
    target.tv_is_self_order_details = null;
    target.tvOrderDetailsName = null;
    target.tvOrderDetailsQuantity = null;
    target.tvOrderDetailsPrice = null;
    target.tvOrderDetailsProperty = null;
    target.tv_tuihuo = null;
    target.tv_tag_zp = null;
  }
}
