/*
 * Connects a MyAccountFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. Clicks on the picker button, the pay text and
 * the income text all go to the fragment's single onViewClicked handler. Those three clickable
 * views are also kept here so that unbind can remove their listeners. unbind clears the fragment's
 * fields and listeners, and a second call throws.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  private View view7f09036a;

  private View view7f090b59;

  private View view7f090aaf;

  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_picker, "field 'btnShowPicker' and method 'onViewClicked'");
    target.btnShowPicker = Utils.castView(view, R.id.btn_show_picker, "field 'btnShowPicker'", TextView.class);
    view7f09036a = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once. All three clickable views share that handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f090b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view7f090aaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // The layout id rv is bound to the rvMyCashDetail field, and tv_empty is bound as a
    // LinearLayout rather than a text view. The lookup throws if the layout's view types stop
    // matching these classes.
    target.rvMyCashDetail = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvMyCashDetail'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShowPicker = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.refresh_layout = null;
    target.rvMyCashDetail = null;
    target.tv_empty = null;

    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090b59.setOnClickListener(null);
    view7f090b59 = null;
    view7f090aaf.setOnClickListener(null);
    view7f090aaf = null;
  }
}
