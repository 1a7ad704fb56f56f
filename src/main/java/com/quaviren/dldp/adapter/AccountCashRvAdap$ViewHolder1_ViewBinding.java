/*
 * Binds the three text views of an AccountCashRvAdap.ViewHolder1 row and later clears them. The
 * constructor looks each id up inside the source view and stores the result on the holder. unbind
 * clears the target reference first, so a second call finds it null and throws.
 */
package com.quaviren.dldp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class AccountCashRvAdap$ViewHolder1_ViewBinding implements Unbinder {
  private AccountCashRvAdap.ViewHolder1 target;

  public AccountCashRvAdap$ViewHolder1_ViewBinding(AccountCashRvAdap.ViewHolder1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // TextView.
    target.tvCashData = Utils.findRequiredViewAsType(source, R.id.tv_cash_data, "field 'tvCashData'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvCashStatus = Utils.findRequiredViewAsType(source, R.id.tv_cash_status, "field 'tvCashStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCashRvAdap.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashData = null;
    target.tvCashAmount = null;
    target.tvCashStatus = null;
  }
}
