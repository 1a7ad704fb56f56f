/*
 * Binds the views of MyAccountCashFragment in the ButterKnife style. The constructor looks up each
 * view id in the inflated layout, casts it to the field's type and assigns it to the fragment's
 * field. It also routes clicks on four views to the fragment's onViewClicked through debouncing
 * listeners. unbind undoes both steps, so it pairs with the constructor that ButterKnife.bind
 * invokes in onCreateView and is called from onDestroyView.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class MyAccountCashFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MyAccountCashFragment target;

  /**
   * Kept only so that unbind can remove the click listeners these views hold.
   */
  private View boundAllCashView;
  private View boundCashSureView;
  private View boundCashSelfView;
  private View boundCashAutoView;

  public MyAccountCashFragment_ViewBinding(MyAccountCashFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The description string names the
    // field in that error.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCanCash = Utils.findRequiredViewAsType(source, R.id.tv_can_cash, "field 'tvCanCash'", TextView.class);
    target.etCashNum = Utils.findRequiredViewAsType(source, R.id.et_cash_num, "field 'etCashNum'", EditText.class);
    View view;
    // Looks up the view and casts it in two steps, because the same view is both assigned to a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_all_cash, "field 'btnAllCash' and method 'onViewClicked'");
    target.btnAllCash = Utils.castView(view, R.id.btn_all_cash, "field 'btnAllCash'", TextView.class);
    boundAllCashView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvCashIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_cash_introduce, "field 'tvCashIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash_sure, "field 'btnCashSure' and method 'onViewClicked'");
    target.btnCashSure = Utils.castView(view, R.id.btn_cash_sure, "field 'btnCashSure'", Button.class);
    boundCashSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_self, "field 'btn_cash_self' and method 'onViewClicked'");
    target.btn_cash_self = Utils.castView(view, R.id.btn_cash_self, "field 'btn_cash_self'", Button.class);
    boundCashSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_auto, "field 'btn_cash_auto' and method 'onViewClicked'");
    target.btn_cash_auto = Utils.castView(view, R.id.btn_cash_auto, "field 'btn_cash_auto'", Button.class);
    boundCashAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountCashFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is marked released before any field is
    // nulled.
    this.target = null;

    target.tvEmpty = null;
    target.tvCanCash = null;
    target.etCashNum = null;
    target.btnAllCash = null;
    target.tvLimit = null;
    target.tvCashIntroduce = null;
    target.btnCashSure = null;
    target.btn_cash_self = null;
    target.btn_cash_auto = null;

    // Removing the listeners stops the views from keeping this binding and its fragment reachable.
    boundAllCashView.setOnClickListener(null);
    boundAllCashView = null;
    boundCashSureView.setOnClickListener(null);
    boundCashSureView = null;
    boundCashSelfView.setOnClickListener(null);
    boundCashSelfView = null;
    boundCashAutoView.setOnClickListener(null);
    boundCashAutoView = null;
  }
}
