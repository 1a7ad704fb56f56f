/*
 * Binds the activity's rcvImg field to the RecyclerView with id rcv_sel_img and clears it again on
 * unbind. The one-argument constructor looks the view up under the window's decor view, and a
 * second unbind throws.
 */
package com.quaviren.dldp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class AllOrderApplyReturnActivity_ViewBinding implements Unbinder {
  private AllOrderApplyReturnActivity target;

  @UiThread
  public AllOrderApplyReturnActivity_ViewBinding(AllOrderApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderApplyReturnActivity_ViewBinding(AllOrderApplyReturnActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a RecyclerView, so the
    // layout must contain it.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_sel_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderApplyReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.rcvImg = null;
  }
}
