/*
 * Binds the address row's icon and two text views onto an AddrListRvAdap.ViewHolder and clears
 * them again. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class AddrListRvAdap$ViewHolder_ViewBinding implements Unbinder {
  private AddrListRvAdap.ViewHolder target;

  public AddrListRvAdap$ViewHolder_ViewBinding(AddrListRvAdap.ViewHolder target, View source) {
    this.target = target;

    // The icon is looked up as an ImageView so the adapter can tint it with a colour filter.
    target.iv_addr_icon = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'iv_addr_icon'", ImageView.class);
    target.tvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tvAddrName'", TextView.class);
    target.tvAddrAddress = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tvAddrAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddrListRvAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_addr_icon = null;
    target.tvAddrName = null;
    target.tvAddrAddress = null;
  }
}
