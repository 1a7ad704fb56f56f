/*
 * Binds AccountDetailFragment's three view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails when the view is missing
 * or has the wrong type. unbind nulls the fields and the stored target, so it may run only once; a
 * second call throws IllegalStateException.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  private AccountDetailFragment target;

  public AccountDetailFragment_ViewBinding(AccountDetailFragment target, View source) {
    this.target = target;

    target.vpRecyclerView = Utils.findRequiredViewAsType(source, R.id.vp_recyclerView, "field 'vpRecyclerView'", RecyclerView.class);
    target.default_ = Utils.findRequiredViewAsType(source, R.id.default_, "field 'default_'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.vpRecyclerView = null;
    target.default_ = null;
    target.smartRefreshLayout = null;
  }
}
