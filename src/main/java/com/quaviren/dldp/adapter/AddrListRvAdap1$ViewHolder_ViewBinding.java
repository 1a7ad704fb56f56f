/*
 * Wires the three view fields of an AddrListRvAdap1.ViewHolder to views found by id in the row
 * view and clears them again on unbind. Butter Knife's Utils throws from the constructor when a
 * required view is missing or has the wrong type.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class AddrListRvAdap1$ViewHolder_ViewBinding implements Unbinder {
  private AddrListRvAdap1.ViewHolder target;

  public AddrListRvAdap1$ViewHolder_ViewBinding(AddrListRvAdap1.ViewHolder target, View source) {
    this.target = target;

    target.iv_addr_icon = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'iv_addr_icon'", ImageView.class);
    target.tvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tvAddrName'", TextView.class);
    target.tvAddrAddress = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tvAddrAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddrListRvAdap1.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_addr_icon = null;
    target.tvAddrName = null;
    target.tvAddrAddress = null;
  }
}
