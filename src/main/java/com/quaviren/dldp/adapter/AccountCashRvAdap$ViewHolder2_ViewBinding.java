/*
 * Binds the six views of an AccountCashRvAdap.ViewHolder2 row: one CircularImage icon and five
 * text views. The constructor resolves each id inside the source view and writes it onto the
 * holder's fields, and unbind sets those fields back to null. The target reference is cleared
 * before the fields, so unbind works once and any later call throws IllegalStateException.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.CircularImage;

public class AccountCashRvAdap$ViewHolder2_ViewBinding implements Unbinder {
  private AccountCashRvAdap.ViewHolder2 target;

  public AccountCashRvAdap$ViewHolder2_ViewBinding(AccountCashRvAdap.ViewHolder2 target,
      View source) {
    this.target = target;

    // The lookup is typed as CircularImage, so the layout must hold that view class under iv_icon
    // or binding fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircularImage.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCashRvAdap.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivTitle = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderAmount = null;
  }
}
