/*
 * Connects AutoCashInfoActivity's three EditText fields and its commit Button to the views found
 * by id under a root view, and routes button clicks to onButterClick. Each lookup throws if its
 * view is missing or of the wrong type. Unbind nulls the fields, detaches the listener and refuses
 * a second call.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class AutoCashInfoActivity_ViewBinding implements Unbinder {
  private AutoCashInfoActivity target;

  private View btCommitView;

  @UiThread
  public AutoCashInfoActivity_ViewBinding(AutoCashInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCashInfoActivity_ViewBinding(final AutoCashInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.et_card_bank = Utils.findRequiredViewAsType(source, R.id.et_card_bank, "field 'et_card_bank'", EditText.class);
    // The button view is kept in btCommitView so that unbind can still reach it after
    // target.bt_commit is nulled.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'onButterClick'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    btCommitView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCashInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_card = null;
    target.et_card_bank = null;
    target.bt_commit = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the activity reachable from the button.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
