/*
 * Binds GroupLiveCodeActivity's title and grid views from a root view and sends clicks on the back
 * button to the no-argument onViewClicked. unbind nulls both fields and removes the listener, and
 * it throws if run a second time.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviren.dldp.R;

public class GroupLiveCodeActivity_ViewBinding implements Unbinder {
  private GroupLiveCodeActivity target;

  /**
   * The back button has no field on the activity, so its view is kept here for unbind.
   */
  private View btnBarBackView;

  public GroupLiveCodeActivity_ViewBinding(GroupLiveCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupLiveCodeActivity_ViewBinding(final GroupLiveCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.rvGroupLable = Utils.findRequiredViewAsType(source, R.id.rv_group_lable, "field 'rvGroupLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    btnBarBackView = view;
    // Debounced, so quick repeat taps arriving before the main thread catches up call finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupLiveCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.rvGroupLable = null;

    btnBarBackView.setOnClickListener(null);
    btnBarBackView = null;
  }
}
